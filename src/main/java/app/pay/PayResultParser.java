package app.pay;

/**
 * Reads an Alipay pay result string, "resultStatus={9000};memo={...};result={...}".
 */
public class PayResultParser {

	public String resultStatus;
	public String memo;
	public String result;

	public PayResultParser(String raw) {
		if (raw == null) {
			return;
		}
		for (String part : raw.split(";")) {
			int eq = part.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = part.substring(0, eq).trim();
			String value = part.substring(eq + 1).trim();
			if (value.startsWith("{") && value.endsWith("}")) {
				value = value.substring(1, value.length() - 1);
			}
			if ("resultStatus".equals(key)) {
				resultStatus = value;
			} else if ("memo".equals(key)) {
				memo = value;
			} else if ("result".equals(key)) {
				result = value;
			}
		}
	}

	/**
	 * Text for the user: what the result status means, or the memo for other statuses.
	 */
	public String getMessage() {
		if ("9000".equals(resultStatus)) {
			return "支付成功";
		} else if ("8000".equals(resultStatus)) {
			return "支付结果确认中";
		} else if ("4000".equals(resultStatus)) {
			return "支付失败";
		} else if ("6001".equals(resultStatus)) {
			return "支付已取消";
		} else if ("6002".equals(resultStatus)) {
			return "网络连接出错";
		}
		return memo;
	}

	/**
	 * The result part, as Alipay returns it.
	 */
	public String getResultMessage() {
		return result;
	}

	/**
	 * The memo part, Alipay's description of the outcome.
	 */
	public String getErrorMessage() {
		return memo;
	}
}
