package com.sydenex.cgb.builder;

import com.sydenex.cgb.buisnessobjects.ApplBO;
import com.sydenex.cgb.constants.ProjectConstants;
import com.sydenex.cgb.utils.Utils;
import com.jcraft.jsch.JSchException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

/**
 * Builds an application from its file on Sara6, NAME.appl: one component a line, "TYPE;NAME;VERSION";
 * blank lines and lines starting with # are skipped. A line of type APPL names another application,
 * built the same way when the build is recursive.
 */
public class ApplToJavaBuilder {

	private final String tmpPath;
	private final String applName;
	private final Date releaseDate;

	public ApplToJavaBuilder(String tmpPath, String applName, Date releaseDate) {
		this.tmpPath = tmpPath;
		this.applName = applName;
		this.releaseDate = releaseDate;
	}

	public ApplBO build(boolean recursive) throws IOException, JSchException {
		ApplBO applBO = new ApplBO();
		applBO.setName(applName);
		applBO.setReleaseDate(releaseDate);
		File file = Utils.fetchFromSara6(applName, new File(tmpPath));
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i).trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] fields = line.split(";", -1);
			if (fields.length != 3 || fields[0].trim().isEmpty() || fields[1].trim().isEmpty()) {
				applBO.getFileBOErrors().append("File: " + applName + " line " + (i + 1) + ": expected TYPE;NAME;VERSION \n");
				continue;
			}
			String type = fields[0].trim().toUpperCase();
			String name = fields[1].trim();
			if (!ProjectConstants.APPL_TYPE.equals(type)) {
				applBO.addComponent(type, name, fields[2].trim());
			} else if (recursive) {
				if (Utils.existOnSara6(name)) {
					applBO.getChildren().add(new ApplToJavaBuilder(tmpPath, name, releaseDate).build(true));
				} else {
					applBO.getFileBOErrors().append("File: " + name + " Not found \n");
				}
			}
		}
		return applBO;
	}
}
