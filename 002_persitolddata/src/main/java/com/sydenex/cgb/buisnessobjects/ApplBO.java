package com.sydenex.cgb.buisnessobjects;

import com.sydenex.cgb.connection.DBConnection;
import com.sydenex.cgb.constants.ProjectConstants;
import com.sydenex.cgb.utils.Utils;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An application built from Sara6: its components (type, name, version), the applications it
 * names, and what its control found.
 */
public class ApplBO {

	private String name;
	private String id;
	private Date releaseDate;
	private final List<String[]> components = new ArrayList<>();
	private final List<ApplBO> children = new ArrayList<>();
	private final List<String> errors = new ArrayList<>();
	private final List<String> warnings = new ArrayList<>();
	private final StringBuilder fileBOErrors = new StringBuilder();

	public void addComponent(String type, String name, String version) {
		components.add(new String[] { type, name, version });
	}

	/**
	 * Errors: a component of a type unknown to cbk_component_types, a component listed twice.
	 * Warnings: a version unknown to cbk_versions, a version dated after the release.
	 */
	public void controlAppl() {
		Set<String> seen = new HashSet<>();
		for (String[] component : components) {
			String label = name + ": " + component[0] + " " + component[1];
			if (!Utils.typeIds.containsKey(component[0])) {
				errors.add(label + ": unknown component type \n");
			}
			if (!seen.add(component[0] + ";" + component[1])) {
				errors.add(label + ": listed twice \n");
			}
			Date versionDate = Utils.versions.get(component[2]);
			if (versionDate == null) {
				warnings.add(label + ": unknown version " + component[2] + " \n");
			} else if (releaseDate != null && versionDate.after(releaseDate)) {
				warnings.add(label + ": version " + component[2] + " is later than the release \n");
			}
		}
		children.forEach(ApplBO::controlAppl);
	}

	public void getWarningIfExists() {
		warnings.forEach(warning -> Utils.printProgress("WARNING " + warning));
		children.forEach(ApplBO::getWarningIfExists);
	}

	public void getErrorsIfExist() {
		errors.forEach(error -> Utils.printProgress("ERROR " + error));
		if (fileBOErrors.length() > 0) {
			Utils.printProgress("ERROR " + fileBOErrors);
		}
		children.forEach(ApplBO::getErrorsIfExist);
	}

	/**
	 * Stores the components of this application and of those it names as the content of a delivery
	 * detail, under the sub-module and ProjectConstants.runId; parentName is the application that
	 * named this one, null at the top. The caller commits.
	 */
	public void persist(String deliveryDetailId, String subModuleId, String parentName) throws SQLException, IOException {
		try (PreparedStatement insert = DBConnection.getConnection().prepareStatement("insert into CBK_DELIVERY_DETAILS_cont "
				+ "(id, delivery_detail_id, sub_module_id, run_id, appl_name, parent_appl_name, component_type_id, "
				+ "component_type, component_name, component_version) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			for (String[] component : components) {
				insert.setString(1, Utils.getRandomUUID());
				insert.setString(2, deliveryDetailId);
				insert.setString(3, subModuleId);
				insert.setString(4, ProjectConstants.runId);
				insert.setString(5, name);
				insert.setString(6, parentName);
				insert.setString(7, Utils.typeIds.get(component[0]));
				insert.setString(8, component[0]);
				insert.setString(9, component[1]);
				insert.setString(10, component[2]);
				insert.executeUpdate();
			}
		}
		for (ApplBO child : children) {
			child.persist(deliveryDetailId, subModuleId, name);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public List<String[]> getComponents() {
		return components;
	}

	public List<ApplBO> getChildren() {
		return children;
	}

	public List<String> getErrors() {
		return errors;
	}

	public List<String> getWarnings() {
		return warnings;
	}

	public StringBuilder getFileBOErrors() {
		return fileBOErrors;
	}
}
