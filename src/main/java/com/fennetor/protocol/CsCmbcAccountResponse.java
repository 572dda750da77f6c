/*
 * Carries the result of a bank-account action back to the caller. It extends
 * AbstractActionResponse with account status and balance, link strings, paging state, identity and
 * contact details, survey questions, verification identifiers and fund figures. Most fields start
 * as null, so only what an action fills is present. Three fields have defaults, so a fresh
 * response reports isSupportCmbcAccount false, startIndex 1 and hasMore false. Table data such as
 * the address, occupation, question, history and transaction lists arrives as lists of
 * string-keyed maps whose keys this class does not fix. Fund totals and profits are Strings, while
 * cmbcAccountBalance is a Double.
 */
package com.fennetor.protocol;

import java.util.List;
import java.util.Map;

/**
 * 招商账户返回结果
 */
public class CsCmbcAccountResponse extends AbstractActionResponse {
	
	//招行账户状态
	public Byte cmbcAccountStatus = null;
	//招行账户余额
	public Double cmbcAccountBalance = null;
	//招行提示消息
	public String cmbcTipMessage = null;
	//是否支持招行理财账户
	public Boolean isSupportCmbcAccount = false;
	//招行卡账号
	public String bankCardNo;
	//招行卡名
	public String bankName;
	//招行支持支行地址列表URL
	public String cmbcBanksAddressUrl;
	//招行支持银行列表URL
	public String supportBanksUrl;
	//招行理财产品协议URL
	public List<String> agreementUrls;
	//开户须知
	public String noticeUrl;
	//招行协议
	public String instructionURL;
	//分页时的页index
	public Integer startIndex = 1;
	//是否还有数据
	public Boolean hasMore = false;
	//招行理财账号ID
	public String coreAcType;
	
	
	/**
	 * Each map is one row. Readers must look up keys by name and cast the Object values
	 * themselves, and a missing key yields null.
	 */
	public List<Map<String, Object>> AcnoTrsJnlList;
	//电子账号
	public String EAcNo;
	//历史收益数据
	public List<Map<String, Object>> historyList;
	//身份证号码
	public String idCardNo;
	public String idPNo;
	public String name;
	//常用地址列表
	public List<Map<String, Object>> addrList;
	//职业信息
	public List<Map<String, Object>> occupationList;
	//默认的职业类型
	public String defaultOccupation;
	/**
	 * Set separately from defaultOccupation; nothing here keeps the two in step.
	 */
	public String defaultOctId;
	//手机号
	public String phoneNumber;
	//问卷列表
	public List<Map<String, Object>> questionList;
	//涉及风险等级变更的信息
	public String RandJnlNo; //随机数流水号
	public String Random; //随机数
	public String QueGuid; //风险测评随机数
	public List<Map<String, Object>> RybProdJnlList; //招行购买基金列表
	/**
	 * Separate from cmbcTipMessage; setting one leaves the other unchanged.
	 */
	public String tipMessage;

	/**
	 * These figures are Strings, so they must be parsed before summing or comparing; the class
	 * neither formats nor checks them.
	 */
	public String totalBalance; //朝行基金总资产
	public String totalProfit; //朝行基金昨日收益
	public String totalAssets; //朝行基金当前总金额
	public String yesterdayProfit;//昨日收益
	public String ProfitPerAcc; //收益率
	/**
	 * Unlike isSupportCmbcAccount it has no default, so it can be null, true or false, and
	 * unboxing a null throws.
	 */
	public Boolean isCardBinSupport;//是否支持绑定招行一卡通银行卡
	public String MessageTaskId; //短信Id
	public String AnnualReturnBy7; //年化收益
	
	public List<Map<String, Object>> getAcnoTrsJnlList() {
		return AcnoTrsJnlList;
	}
	public List<Map<String, Object>> getAddrList() {
		return addrList;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it show in this response.
	 */
	public List<String> getAgreementUrls() {
		return agreementUrls;
	}
	public String getAnnualReturnBy7() {
		return AnnualReturnBy7;
	}
	public String getBankCardNo() {
		return bankCardNo;
	}
	public String getBankName() {
		return bankName;
	}
	public Double getCmbcAccountBalance() {
		return cmbcAccountBalance;
	}
	/**
	 * A Byte that is null until set, so code that compares it with a number must handle null
	 * before unboxing.
	 */
	public Byte getCmbcAccountStatus() {
		return cmbcAccountStatus;
	}
	public String getCmbcBanksAddressUrl() {
		return cmbcBanksAddressUrl;
	}
	public String getCmbcTipMessage() {
		return cmbcTipMessage;
	}
	public String getCoreAcType() {
		return coreAcType;
	}
	public String getDefaultOccupation() {
		return defaultOccupation;
	}
	public String getDefaultOctId() {
		return defaultOctId;
	}
	public String getEAcNo() {
		return EAcNo;
	}

	/**
	 * Reads false on a response whose producer never set it, and reads null only if null was set
	 * explicitly.
	 */
	public Boolean getHasMore() {
		return hasMore;
	}
	public List<Map<String, Object>> getHistoryList() {
		return historyList;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public String getIdPNo() {
		return idPNo;
	}
	public String getInstructionURL() {
		return instructionURL;
	}
	public Boolean getIsCardBinSupport() {
		return isCardBinSupport;
	}
	/**
	 * Defaults to false, so it reads false rather than null unless set otherwise.
	 */
	public Boolean getIsSupportCmbcAccount() {
		return isSupportCmbcAccount;
	}
	public String getMessageTaskId() {
		return MessageTaskId;
	}
	public String getName() {
		return name;
	}
	public String getNoticeUrl() {
		return noticeUrl;
	}
	public List<Map<String, Object>> getOccupationList() {
		return occupationList;
	}
	/**
	 * Reads phoneCode, which is declared at the end of the class; Java lets methods use a field
	 * declared anywhere in the class body.
	 */
	public String getPhoneCode() {
		return phoneCode;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getProfitPerAcc() {
		return ProfitPerAcc;
	}
	
	public String getQueGuid() {
		return QueGuid;
	}
	public List<Map<String, Object>> getQuestionList() {
		return questionList;
	}
	public String getRandJnlNo() {
		return RandJnlNo;
	}
	public String getRandom() {
		return Random;
	}
	public List<Map<String, Object>> getRybProdJnlList() {
		return RybProdJnlList;
	}
	/**
	 * Reads 1 unless the producer sets another value. This class never advances it, so moving to
	 * the next page means setting, say, 2 explicitly.
	 */
	public Integer getStartIndex() {
		return startIndex;
	}
	public String getSupportBanksUrl() {
		return supportBanksUrl;
	}
	public String getTipMessage() {
		return tipMessage;
	}
	public String getTotalAssets() {
		return totalAssets;
	}
	public String getTotalBalance() {
		return totalBalance;
	}
	public String getTotalProfit() {
		return totalProfit;
	}
	public String getYesterdayProfit() {
		return yesterdayProfit;
	}
	/**
	 * Assigns the capitalized field without this, which works because the parameter name differs
	 * in case; the other setters for capitalized fields do the same.
	 */
	public void setAcnoTrsJnlList(List<Map<String, Object>> acnoTrsJnlList) {
		AcnoTrsJnlList = acnoTrsJnlList;
	}
	public void setAddrList(List<Map<String, Object>> addrList) {
		this.addrList = addrList;
	}
	public void setAgreementUrls(List<String> agreementUrls) {
		this.agreementUrls = agreementUrls;
	}
	public void setAnnualReturnBy7(String annualReturnBy7) {
		AnnualReturnBy7 = annualReturnBy7;
	}
	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setCmbcAccountBalance(Double cmbcAccountBalance) {
		this.cmbcAccountBalance = cmbcAccountBalance;
	}
	public void setCmbcAccountStatus(Byte cmbcAccountStatus) {
		this.cmbcAccountStatus = cmbcAccountStatus;
	}
	public void setCmbcBanksAddressUrl(String cmbcBanksAddressUrl) {
		this.cmbcBanksAddressUrl = cmbcBanksAddressUrl;
	}
	public void setCmbcTipMessage(String cmbcTipMessage) {
		this.cmbcTipMessage = cmbcTipMessage;
	}
	public void setCoreAcType(String coreAcType) {
		this.coreAcType = coreAcType;
	}
	public void setDefaultOccupation(String defaultOccupation) {
		this.defaultOccupation = defaultOccupation;
	}
	public void setDefaultOctId(String defaultOctId) {
		this.defaultOctId = defaultOctId;
	}
	public void setEAcNo(String eAcNo) {
		EAcNo = eAcNo;
	}
	/**
	 * Accepts null, which replaces the false default.
	 */
	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}
	public void setHistoryList(List<Map<String, Object>> historyList) {
		this.historyList = historyList;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public void setIdPNo(String idPNo) {
		this.idPNo = idPNo;
	}
	public void setInstructionURL(String instructionURL) {
		this.instructionURL = instructionURL;
	}
	public void setIsCardBinSupport(Boolean isCardBinSupport) {
		this.isCardBinSupport = isCardBinSupport;
	}
	public void setIsSupportCmbcAccount(Boolean isSupportCmbcAccount) {
		this.isSupportCmbcAccount = isSupportCmbcAccount;
	}
	public void setMessageTaskId(String messageTaskId) {
		MessageTaskId = messageTaskId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNoticeUrl(String noticeUrl) {
		this.noticeUrl = noticeUrl;
	}
	public void setOccupationList(List<Map<String, Object>> occupationList) {
		this.occupationList = occupationList;
	}
	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setProfitPerAcc(String profitPerAcc) {
		ProfitPerAcc = profitPerAcc;
	}
	public void setQueGuid(String queGuid) {
		QueGuid = queGuid;
	}

	public void setQuestionList(List<Map<String, Object>> questionList) {
		this.questionList = questionList;
	}
	public void setRandJnlNo(String randJnlNo) {
		RandJnlNo = randJnlNo;
	}
	public void setRandom(String random) {
		Random = random;
	}
	public void setRybProdJnlList(List<Map<String, Object>> rybProdJnlList) {
		RybProdJnlList = rybProdJnlList;
	}
	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}
	public void setSupportBanksUrl(String supportBanksUrl) {
		this.supportBanksUrl = supportBanksUrl;
	}
	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}
	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}
	public void setTotalBalance(String totalBalance) {
		this.totalBalance = totalBalance;
	}
	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}
	public void setYesterdayProfit(String yesterdayProfit) {
		this.yesterdayProfit = yesterdayProfit;
	}

	/**
	 * Has no initializer, so it stays null until setPhoneCode is called.
	 */
	public String phoneCode; //短信验证码
	
}
