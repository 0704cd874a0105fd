/*
 * Reads every delivery detail row with its application name and release date, then rebuilds and
 * stores the content of each application found on Sara6, one at a time. Lookups through Utils run
 * once before the query. For each row, the old content is deleted, an ApplBO is built from the
 * application files under the temp path, checked and persisted, and the work is committed.
 * ProjectConstants.runId is static state replaced for each application.
 */
package com.sydenex.persitolddata;

import com.sydenex.cgb.builder.ApplToJavaBuilder;
import com.sydenex.cgb.buisnessobjects.ApplBO;
import com.sydenex.cgb.connection.DBConnection;
import com.sydenex.cgb.constants.ProjectConstants;
import com.sydenex.cgb.utils.Utils;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

public class Runner {
	public static void main(String[] args) throws ClassNotFoundException,
			IOException, SQLException, JSchException, InterruptedException,
			ParseException {
		boolean recursive = true;
		
		ProjectConstants.configPath = "";
		// configPath is reset before the properties are read; with TEMP_PATH "/tmp" this gives
		// "/tmp", the separator, then "appl".
		String tmpPath = Utils.getPropertiesFile().getProperty("TEMP_PATH")+ ProjectConstants.FILE_SEPERATOR+"appl";
		
		Utils.getVersions();
		
		Utils.getTypeIdFromDataBase() ;
		Utils.getSubModulesIdFromDataBase() ;
		
		Utils.printProgress("Persisting...\n");
		// The release date comes from the release reached through the detail's delivery.
		String query = "Select a.id , appl_name , release_date from  cbk_delivery_details a, cbk_releases r, cbk_deliveries d"
				+" where d.release_id= r.id and a.delivery_id=d.id";
		PreparedStatement pstmt = DBConnection.getConnection()
				.prepareStatement(query);
		ResultSet rs = pstmt.executeQuery();

		// i also counts rows skipped as not found, so at most 499 rows are handled; exiting skips
		// the closes below.
		int i=0;
		while (rs.next()) {
			String id_appl = rs.getString(1);
			String applName = rs.getString(2);
			
			Date releaseDate = rs.getDate(3);
			i++;
			
			// stop the whole run once the 500th row is reached
			if (i ==500)
				System.exit(0);
			
			// The local ApplBO is never persisted and no delete runs, so stored content stays.
			if(!Utils.existOnSara6(applName)){
				ApplBO applBO = new ApplBO();
				applBO.setName(applName);
				applBO.getErrors().add("File: " + applName + " Not found \n");
				applBO.getFileBOErrors().append("File: " + applName + " Not found \n");
				System.out.println(" \n\n ***********Not found  must exit\n");
				continue;
			}
			// clear previously persisted content of this delivery detail
			PreparedStatement deleteStmt = DBConnection.getConnection().prepareStatement("delete from  CBK_DELIVERY_DETAILS_cont  where delivery_detail_id=?");
			deleteStmt.setString(1, id_appl);
			deleteStmt.execute();
			deleteStmt.close();
			// The delete is committed with the new content, after persist; if build or persist
			// throws, the run ends uncommitted and the old content stays.
			
			ProjectConstants.runId= Utils.getRandomUUID().replaceAll("-", "");
			
			
			ApplToJavaBuilder convert = new ApplToJavaBuilder(tmpPath, applName,
					releaseDate);
			
			Utils.printProgress("Building " + applName+ "...\n");
			ApplBO applBO = convert.build(recursive);
			applBO.setId(id_appl);
			applBO.controlAppl();
			applBO.getWarningIfExists();
			applBO.getErrorsIfExist();
			
			String subModuleId = Utils.getSubModuleId(Utils.getModule(applName)); 
			
			applBO.persist(id_appl , subModuleId , null);
			// Committing per row keeps earlier applications stored if a later one fails.
			DBConnection.commit();
			
			Utils.printProgress(applName  + " DONE!!\n");
		}
		// Reached only if fewer than 500 rows exist.
		rs.close();
		pstmt.close();
		Utils.printProgress("Terminated!!");
	}
	
	

}
