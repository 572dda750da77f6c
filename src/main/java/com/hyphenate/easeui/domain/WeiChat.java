package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * The "weichat" attribute of a customer-service message: a control message such as the service
 * rating invitation ("inviteEnquiry") or the user's rating reply ("enquiry"). LQStartNum keeps the
 * star level the user picked.
 */
public class WeiChat {
    public String msgId;
    public String ctrlType;
    public CtrlArgsBean ctrlArgs;
    public int LQStartNum;

    public String getMsgId() {
        return msgId;
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public CtrlArgsBean getCtrlArgs() {
        return ctrlArgs;
    }

    /**
     * The rating: the offered degrees in the invitation, the chosen one as detail / summary in the
     * reply.
     */
    public static class CtrlArgsBean {
        public String detail;
        public String summary;
        public List<EvaluationDegreeBean> evaluationDegree;

        public List<EvaluationDegreeBean> getEvaluationDegree() {
            return evaluationDegree;
        }

        public void setEvaluationDegree(List<EvaluationDegreeBean> evaluationDegree) {
            this.evaluationDegree = evaluationDegree;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * One rating degree: its name and its star level.
         */
        public static class EvaluationDegreeBean {
            public String name;
            public int level;

            public String getName() {
                return name;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
