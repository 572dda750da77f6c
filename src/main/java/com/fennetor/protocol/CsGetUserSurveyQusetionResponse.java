/*
 * Holds one list of CsSurveyQuestion results, stored and returned by reference.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetUserSurveyQusetionResponse  extends AbstractActionResponse {
    public List<CsSurveyQuestion>  SurveyResults;

    public List<CsSurveyQuestion> getSurveyResults() {
        return SurveyResults;
    }

    /**
     * The parameter differs from the field only by case, so no this qualifier is needed.
     */
    public void setSurveyResults(List<CsSurveyQuestion> surveyResults) {
        SurveyResults = surveyResults;
    }
}
