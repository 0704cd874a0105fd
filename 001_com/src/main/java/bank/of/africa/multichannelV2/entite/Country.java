/*
 * Holds one country record as received from the remote country list. JSON fields map onto it by
 * property name through the no-argument constructor and the setters, and every value, flags
 * included, is kept as a String.
 */
package bank.of.africa.multichannelV2.entite;

public class Country {
	private String name;
	/**
	 * Kept as text, so a code with leading zeros such as 004 keeps them, which an int would lose.
	 */
	private String isoNumeric;
	private String isoAlpha;
	private String telephone;

	/**
	 * From here on the fields are Strings too, so whatever text the remote sends is stored
	 * unchanged, with no parsing or validation in this class.
	 */
	private String ibanAllowed;
	private String ibanMandatory;
	private String residenceGroup;
	private String bicMandatory;
	private String nomPays;
	private String forceVirest;
	private String grPays; 

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIsoNumeric() {
		return isoNumeric;
	}
	public void setIsoNumeric(String isoNumeric) {
		this.isoNumeric = isoNumeric;
	}
	public String getIsoAlpha() {
		return isoAlpha;
	}
	public void setIsoAlpha(String isoAlpha) {
		this.isoAlpha = isoAlpha;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getIbanAllowed() {
		return ibanAllowed;
	}
	public void setIbanAllowed(String ibanAllowed) {
		this.ibanAllowed = ibanAllowed;
	}
	public String getIbanMandatory() {
		return ibanMandatory;
	}
	public void setIbanMandatory(String ibanMandatory) {
		this.ibanMandatory = ibanMandatory;
	}
	public String getResidenceGroup() {
		return residenceGroup;
	}
	public void setResidenceGroup(String residenceGroup) {
		this.residenceGroup = residenceGroup;
	}
	public String getBicMandatory() {
		return bicMandatory;
	}
	public void setBicMandatory(String bicMandatory) {
		this.bicMandatory = bicMandatory;
	}
	public String getNomPays() {
		return nomPays;
	}
	public void setNomPays(String nomPays) {
		this.nomPays = nomPays;
	}
	public String getForceVirest() {
		return forceVirest;
	}
	public void setForceVirest(String forceVirest) {
		this.forceVirest = forceVirest;
	}
	public String getGrPays() {
		return grPays;
	}
	public void setGrPays(String grPays) {
		this.grPays = grPays;
	}
	
}
