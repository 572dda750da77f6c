/*
 * Describes one request to a bank-account service. operation picks the action, and the other
 * fields carry the inputs for actions such as paging, identity and photo data, address,
 * occupation, risk-survey answers, verification codes, passwords, card number and amount. The
 * fields are grouped under block comments that reuse the block numbers marked on the enum
 * constants, so a field under a given block lines up with that block's operations. Nothing here
 * checks that the fields an operation needs are filled. Unused fields simply stay null, and every
 * value is a String or a boxed number.
 */
package com.fennetor.protocol;

/**
 * 招商账户行为
 */
public class CsCmbcAccountRequest {
	// 账户操作方法
	public enum Operation {
		/**块1*/
		GetAccountInfo, //获取招行账户信息，需要完善信息时从该处去获取招行开户页
		/**块2*/
		MEAddrListQry, //获取地址列表
		MEOccupationListQry, //获取职业信息列表
		/**块3*/
		MELEIdPhotoUpload, //身份证照片上传
		MELEGetPhoneCode, //获取手机验证码
		MELECardBinQuery, //卡bin查询
		MEAccountOpen, //开户
		/**块4*/
		MEQryCustRiskPerInfoQuestion, //获取风险测评调查问卷列表
		MELEGenerateRand, //风险测评提交问卷
		/**块5*/
		MERiskQuestionQry, //获取招行风险调查问卷题
		MERiskForOpenCommit, //提交风险调查问卷
		/**块6*/
		MELERybProdJnlQuery, //招行产品购买查询
		/**块7*/
		MELEBankInnnerTransfer, //行内转账
		/**块8*/
		MELERybReserveRedeemToC, // 账户转入购买理财指令
		MEEAcnoTrsJnlQuery, // 招行转入流水查询 
		MELEBankRouterOutTransfer, //使用招行账户支付提现接口
		/**块9*/
		METransPasswordUnlock, // 重置密码后的解锁步骤1(解锁)
		METransPasswordResetRequest, // 重置密码后的解锁步骤2(修改密码步骤开始)
		METransPasswordReset // 重置密码后的解锁步骤3(修改密码)
	}
    
	/**
	 * Selects which enum action applies, and so which fields below matter; it starts null, so a
	 * fresh request names no action. Reordering or inserting enum constants changes their ordinal
	 * values, which matters to anything that stores or compares them by position.
	 */
	public Operation operation;
	/**
	 * An Integer here, unlike the Long deliver id on another request in this package, so values
	 * above Integer.MAX_VALUE cannot be carried.
	 */
	public Integer deliverId;

	//块2
	public Integer startIndex;
	
	//块3
	public String idCardNo;
	public String name;
	public String phoneNumber;
	/**
	 * The photo fields are Strings, so any image content must already be encoded as text by the
	 * caller.
	 */
	public String PhotoFront;
	public String PhotoBack;
	public String PhotoHold;
	public String DistrictCode;
	public String Street;
	public String TemplateId;
	/** 为循环因子 开始 */
	public String IdPASide;
	public String IdPBSide;
	public String IdPNo;
	/** 为循环因子 结束*/
	public String PerInfoAnswer;
	public String RiskResult;
	public String Occupation;
	public String OccupationRemark;
	public String IsAgreeProtocol;  //是否同意协议
	public String MessageCode; //短信验证码
	public String MessageTaskId; //短信任务id
	public String RandJnlNo; //随机数流水号
	public String Random; //随机数
	public String PwdResult;  //登录密码
	/**
	 * This class does not compare it with PwdResult.
	 */
	public String PwdResultConfirm; //再次确认登录密码
	
	//块4
	public String RequestMessageCode; //风险测评页提交验证码

	//块6
	public String bankCardNo;
	public String Company;
	
	//块7
	public String Amount;
	
	/**
	 * Returns the amount as the String it was given; it must be parsed before any arithmetic, and
	 * this class enforces no number format.
	 */
	public String getAmount() {
		return Amount;
	}
	public String getBankCardNo() {
		return bankCardNo;
	}

	public String getCompany() {
		return Company;
	}

	public Integer getDeliverId() {
		return deliverId;
	}
	
	public String getDistrictCode() {
		return DistrictCode;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public String getIdPASide() {
		return IdPASide;
	}

	public String getIdPBSide() {
		return IdPBSide;
	}

	public String getIdPNo() {
		return IdPNo;
	}

	public String getIsAgreeProtocol() {
		return IsAgreeProtocol;
	}

	public String getMessageCode() {
		return MessageCode;
	}

	public String getMessageTaskId() {
		return MessageTaskId;
	}

	public String getName() {
		return name;
	}
	
	public String getOccupation() {
		return Occupation;
	}

	public String getOccupationRemark() {
		return OccupationRemark;
	}

	public Operation getOperation() {
		return operation;
	}

	public String getPerInfoAnswer() {
		return PerInfoAnswer;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPhotoBack() {
		return PhotoBack;
	}

	public String getPhotoFront() {
		return PhotoFront;
	}
	
	public String getPhotoHold() {
		return PhotoHold;
	}

	public String getPwdResult() {
		return PwdResult;
	}
	public String getPwdResultConfirm() {
		return PwdResultConfirm;
	}

	public String getRandJnlNo() {
		return RandJnlNo;
	}

	public String getRandom() {
		return Random;
	}

	public String getRequestMessageCode() {
		return RequestMessageCode;
	}

	public String getRiskResult() {
		return RiskResult;
	}
	/**
	 * A boxed Integer that is null until set, with no lower bound checked here.
	 */
	public Integer getStartIndex() {
		return startIndex;
	}

	
	public String getStreet() {
		return Street;
	}

	public String getTemplateId() {
		return TemplateId;
	}

	public void setAmount(String amount) {
		// Assigns the capitalized field without this, which works because Java identifiers are
		// case-sensitive and the parameter is a distinct name; the other setters for capitalized
		// fields work the same way.
		Amount = amount;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}

	public void setDistrictCode(String districtCode) {
		DistrictCode = districtCode;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public void setIdPASide(String idPASide) {
		IdPASide = idPASide;
	}

	public void setIdPBSide(String idPBSide) {
		IdPBSide = idPBSide;
	}

	public void setIdPNo(String idPNo) {
		IdPNo = idPNo;
	}

	public void setIsAgreeProtocol(String isAgreeProtocol) {
		IsAgreeProtocol = isAgreeProtocol;
	}

	public void setMessageCode(String messageCode) {
		MessageCode = messageCode;
	}

	public void setMessageTaskId(String messageTaskId) {
		MessageTaskId = messageTaskId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOccupation(String occupation) {
		Occupation = occupation;
	}

	public void setOccupationRemark(String occupationRemark) {
		OccupationRemark = occupationRemark;
	}

	/**
	 * Accepts null, which leaves the request with no action selected.
	 */
	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public void setPerInfoAnswer(String perInfoAnswer) {
		PerInfoAnswer = perInfoAnswer;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPhotoBack(String photoBack) {
		PhotoBack = photoBack;
	}

	public void setPhotoFront(String photoFront) {
		PhotoFront = photoFront;
	}

	public void setPhotoHold(String photoHold) {
		PhotoHold = photoHold;
	}

	public void setPwdResult(String pwdResult) {
		PwdResult = pwdResult;
	}
	
	public void setPwdResultConfirm(String pwdResultConfirm) {
		PwdResultConfirm = pwdResultConfirm;
	}

	public void setRandJnlNo(String randJnlNo) {
		RandJnlNo = randJnlNo;
	}

	public void setRandom(String random) {
		Random = random;
	}

	public void setRequestMessageCode(String requestMessageCode) {
		RequestMessageCode = requestMessageCode;
	}

	public void setRiskResult(String riskResult) {
		RiskResult = riskResult;
	}

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	public void setStreet(String street) {
		Street = street;
	}

	public void setTemplateId(String templateId) {
		TemplateId = templateId;
	}
	
}
