package bank.of.africa.multichannelV2.entite;

/**
 * A plain bean of String fields, as the remote API answers a currency; it mirrors the common
 * Currency entity as Country mirrors Country.
 */
public class Currency {
	private String isoCode;
	private String description;
	private String decimalPosition;
	private String metal;

	public String getIsoCode() {
		return isoCode;
	}
	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDecimalPosition() {
		return decimalPosition;
	}
	public void setDecimalPosition(String decimalPosition) {
		this.decimalPosition = decimalPosition;
	}
	public String getMetal() {
		return metal;
	}
	public void setMetal(String metal) {
		this.metal = metal;
	}
}
