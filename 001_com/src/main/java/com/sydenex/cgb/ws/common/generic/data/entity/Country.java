package com.sydenex.cgb.ws.common.generic.data.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Each field maps to the column named in its annotation, so renaming a field keeps the mapping
 * while changing a name attribute does not.
 */
@Entity
public class Country {
	
	/**
	 * Name is the identifier, so two rows sharing a name are treated as the same entity within one
	 * persistence context.
	 */
	@Id
	@Column(name = "Name")
	private String name;
	
	@Column(name = "IsoNumeric")
	private String isoNumeric;
	
	@Column(name = "IsoAlpha")
	private String isoAlpha;
	
	@Column(name = "Telephone")
	private String telephone;
	
	/**
	 * Flags are held as raw strings; CountriesService treats only "y" in any case as true.
	 */
	@Column(name = "IbanAllowed")
	private String ibanAllowed;
	
	@Column(name = "IbanMandatory")
	private String ibanMandatory;
	
	/**
	 * This and the following columns are mapped but not copied into CountriesResponseObject.
	 */
	@Column(name = "ResidenceGroup")
	private String residenceGroup;
	
	@Column(name = "BicMandatory")
	private String bicMandatory;
	
	@Column(name = "nomPays")
	private String nomPays;
	
	@Column(name = "forceVirest")
	private String forceVirest;
	
	@Column(name = "grpays")
	private String grPays;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the isoNumeric
	 */
	public String getIsoNumeric() {
		return isoNumeric;
	}

	/**
	 * @param isoNumeric the isoNumeric to set
	 */
	public void setIsoNumeric(String isoNumeric) {
		this.isoNumeric = isoNumeric;
	}

	/**
	 * @return the isoAlpha
	 */
	public String getIsoAlpha() {
		return isoAlpha;
	}

	/**
	 * @param isoAlpha the isoAlpha to set
	 */
	public void setIsoAlpha(String isoAlpha) {
		this.isoAlpha = isoAlpha;
	}

	/**
	 * @return the telephone
	 */
	public String getTelephone() {
		return telephone;
	}

	/**
	 * @param telephone the telephone to set
	 */
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * @return the ibanAllowed
	 */
	public String getIbanAllowed() {
		return ibanAllowed;
	}

	/**
	 * @param ibanAllowed the ibanAllowed to set
	 */
	public void setIbanAllowed(String ibanAllowed) {
		this.ibanAllowed = ibanAllowed;
	}

	/**
	 * @return the ibanMandatory
	 */
	public String getIbanMandatory() {
		return ibanMandatory;
	}

	/**
	 * @param ibanMandatory the ibanMandatory to set
	 */
	public void setIbanMandatory(String ibanMandatory) {
		this.ibanMandatory = ibanMandatory;
	}

	/**
	 * @return the residenceGroup
	 */
	public String getResidenceGroup() {
		return residenceGroup;
	}

	/**
	 * @param residenceGroup the residenceGroup to set
	 */
	public void setResidenceGroup(String residenceGroup) {
		this.residenceGroup = residenceGroup;
	}

	/**
	 * @return the bicMandatory
	 */
	public String getBicMandatory() {
		return bicMandatory;
	}

	/**
	 * @param bicMandatory the bicMandatory to set
	 */
	public void setBicMandatory(String bicMandatory) {
		this.bicMandatory = bicMandatory;
	}

	/**
	 * @return the nomPays
	 */
	public String getNomPays() {
		return nomPays;
	}

	/**
	 * @param nomPays the nomPays to set
	 */
	public void setNomPays(String nomPays) {
		this.nomPays = nomPays;
	}

	/**
	 * @return the forceVirest
	 */
	public String getForceVirest() {
		return forceVirest;
	}

	/**
	 * @param forceVirest the forceVirest to set
	 */
	public void setForceVirest(String forceVirest) {
		this.forceVirest = forceVirest;
	}

	/**
	 * @return the grPays
	 */
	public String getGrPays() {
		return grPays;
	}

	/**
	 * @param grPays the grPays to set
	 */
	public void setGrPays(String grPays) {
		this.grPays = grPays;
	}
}
