package standin.oracle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;

/**
 * STAND-IN bodies of the bank's routines, run by HSQLDB on the stand-in tables (see standin.sql).
 * Each OUT argument is an array of one element, a DATE is a Timestamp (Oracle syntax mode); results follow the bank's conventions: "N" or "F"
 * for the control and balance functions, "0;..." for a booked transfer, "-1;PREFIX_REASON;text" for
 * a refused one.
 */
public class Routines {

	private static final String INTERNAL = "SAVINTTRSFREQ_";
	private static final String EXTERNAL = "SAVEXTTRSFREQ_";
	private static final BigDecimal FEE_RATE = new BigDecimal("0.005");

	/** "F" when the account is unknown or its available balance is negative, else "N". */
	public static void controlAccountDci(String[] result, String account, String[] errorText) throws SQLException {
		Connection c = DriverManager.getConnection("jdbc:default:connection");
		Object[] row = account(c, account);
		if (row == null) {
			result[0] = "F";
			errorText[0] = "Unknown account " + account;
		} else if (((BigDecimal) row[2]).signum() < 0) {
			result[0] = "F";
			errorText[0] = "Account " + account + " is overdrawn";
		} else {
			result[0] = "N";
		}
	}

	/** The booked balance at the end of a day: today's balance less the movements booked after it. */
	public static void dayBalance(String[] result, String account, Timestamp day, BigDecimal[] balance,
			String[] errorText) throws SQLException {
		Connection c = DriverManager.getConnection("jdbc:default:connection");
		Object[] row = account(c, account);
		if (row == null) {
			result[0] = "F";
			errorText[0] = "Unknown account " + account;
			return;
		}
		BigDecimal after = BigDecimal.ZERO;
		try (PreparedStatement s = c.prepareStatement("SELECT COALESCE(SUM(CASE sign WHEN 'C' THEN amount ELSE -amount END), 0) "
				+ "FROM PUBLIC.MOVEMENT WHERE accountNumber = ? AND operationDate > ? AND status = 'ACCOUNTED'")) {
			s.setString(1, account);
			s.setTimestamp(2, day);
			try (ResultSet rs = s.executeQuery()) {
				rs.next();
				after = rs.getBigDecimal(1);
			}
		}
		balance[0] = ((BigDecimal) row[1]).subtract(after);
		result[0] = "N";
	}

	public static void internalTransfer(String[] result, String from, String to, BigDecimal amount, String currency,
			Timestamp executionDate, String description, String language, String force, BigDecimal[] debitAmount,
			BigDecimal[] totalDebitAmount, BigDecimal[] creditAmount, BigDecimal[] totalCreditAmount, BigDecimal[] rate,
			Timestamp[] debitValueDate, Timestamp[] creditValueDate, String[] valide, String[] reference) throws SQLException {
		Connection c = DriverManager.getConnection("jdbc:default:connection");
		Object[] debit = account(c, from);
		Object[] credit = account(c, to);
		String refusal = debit == null ? "UNKNOWN_DEBIT_ACCOUNT;Unknown account " + from
				: credit == null ? "UNKNOWN_CREDIT_ACCOUNT;Unknown account " + to
				: !currency.equals(debit[0]) || !currency.equals(credit[0]) ? "CURRENCY_MISMATCH;Both accounts must be in " + currency
				: ((BigDecimal) debit[2]).compareTo(amount) < 0 ? "INSUFFICIENT_BALANCE;Insufficient balance on " + from : null;
		if (refusal != null) {
			result[0] = "-1;" + INTERNAL + refusal;
			return;
		}
		String status = book(c, from, amount, 'D', executionDate, description, reference);
		book(c, to, amount, 'C', executionDate, description, reference);
		fill(executionDate, amount, amount, amount, amount, debitAmount, totalDebitAmount, creditAmount, totalCreditAmount,
				rate, debitValueDate, creditValueDate, valide, status);
		result[0] = "0;" + reference[0];
	}

	/**
	 * The fee (0.5% of the amount) is paid by the sender (OUR), the beneficiary (BEN) or half by
	 * each (SHA).
	 */
	public static void externalTransfer(String[] result, String from, BigDecimal amount, String currency,
			String beneficiaryName, String beneficiaryAccount, String bankCode, String counterCode, String key, String bic,
			String country, String bankName, String bankAddress, String fee, Timestamp executionDate, String description,
			String language, String forceSwift, BigDecimal[] debitAmount, BigDecimal[] totalDebitAmount,
			BigDecimal[] creditAmount, BigDecimal[] totalCreditAmount, BigDecimal[] rate, Timestamp[] debitValueDate,
			Timestamp[] creditValueDate, String[] valide, String[] reference) throws SQLException {
		Connection c = DriverManager.getConnection("jdbc:default:connection");
		Object[] debit = account(c, from);
		BigDecimal feeAmount = amount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
		BigDecimal senderShare = "OUR".equals(fee) ? feeAmount
				: "SHA".equals(fee) ? feeAmount.divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP)
				: "BEN".equals(fee) ? BigDecimal.ZERO : null;
		BigDecimal total = senderShare == null ? null : amount.add(senderShare);
		String refusal = debit == null ? "UNKNOWN_DEBIT_ACCOUNT;Unknown account " + from
				: !currency.equals(debit[0]) ? "CURRENCY_MISMATCH;Account " + from + " is not in " + currency
				: country == null || country.isEmpty() ? "MISSING_COUNTRY;The beneficiary country is required"
				: total == null ? "INVALID_FEE;Payment fee must be OUR, SHA or BEN"
				: ((BigDecimal) debit[2]).compareTo(total) < 0 ? "INSUFFICIENT_BALANCE;Insufficient balance on " + from : null;
		if (refusal != null) {
			result[0] = "-1;" + EXTERNAL + refusal;
			return;
		}
		String status = book(c, from, total, 'D', executionDate, description + " / " + beneficiaryName, reference);
		BigDecimal credited = amount.subtract(feeAmount.subtract(senderShare));
		fill(executionDate, amount, total, credited, credited, debitAmount, totalDebitAmount, creditAmount, totalCreditAmount,
				rate, debitValueDate, creditValueDate, valide, "O".equals(forceSwift) ? "P" : status);
		result[0] = "0;" + reference[0];
	}

	/**
	 * Books the rows of a bulk not booked yet: one debit of their sum, a credit on each beneficiary
	 * account of the bank; each row gets the operation reference.
	 */
	public static void multipleTransfer(String[] result, String bulkId, String language, BigDecimal[] debitAmount,
			BigDecimal[] totalDebitAmount, String[] valide, String[] reference) throws SQLException {
		Connection c = DriverManager.getConnection("jdbc:default:connection");
		String from = null;
		Timestamp day = null;
		BigDecimal total = BigDecimal.ZERO;
		try (PreparedStatement s = c.prepareStatement("SELECT debitAccount, operationDate, amount "
				+ "FROM PUBLIC.PWC_MULTIPLE_TRANSFER_REQ WHERE bulkId = ? AND reference IS NULL")) {
			s.setString(1, bulkId);
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next()) {
					from = rs.getString(1);
					day = rs.getTimestamp(2);
					total = total.add(rs.getBigDecimal(3));
				}
			}
		}
		Object[] debit = from == null ? null : account(c, from);
		String refusal = from == null ? "EMPTY_BULK;No transfer to book for bulk " + bulkId
				: debit == null ? "UNKNOWN_DEBIT_ACCOUNT;Unknown account " + from
				: ((BigDecimal) debit[2]).compareTo(total) < 0 ? "INSUFFICIENT_BALANCE;Insufficient balance on " + from : null;
		if (refusal != null) {
			result[0] = "-1;" + INTERNAL + refusal;
			return;
		}
		valide[0] = "V".equals(book(c, from, total, 'D', day, "Bulk " + bulkId, reference)) ? "V" : "P";
		try (PreparedStatement s = c.prepareStatement("SELECT r.creditAccount, r.amount, r.motive FROM PUBLIC.PWC_MULTIPLE_TRANSFER_REQ r "
				+ "JOIN PUBLIC.ACCOUNT a ON a.accountNumber = r.creditAccount WHERE r.bulkId = ? AND r.reference IS NULL")) {
			s.setString(1, bulkId);
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next()) {
					book(c, rs.getString(1), rs.getBigDecimal(2), 'C', day, rs.getString(3), reference);
				}
			}
		}
		try (PreparedStatement s = c.prepareStatement("UPDATE PUBLIC.PWC_MULTIPLE_TRANSFER_REQ SET reference = ? WHERE bulkId = ? AND reference IS NULL")) {
			s.setString(1, reference[0]);
			s.setString(2, bulkId);
			s.executeUpdate();
		}
		debitAmount[0] = total;
		totalDebitAmount[0] = total;
		result[0] = "0;" + reference[0];
	}

	/** Currency, booked balance and available balance of an account, null when it is unknown. */
	private static Object[] account(Connection c, String account) throws SQLException {
		try (PreparedStatement s = c.prepareStatement(
				"SELECT currencyIsoCode, bookBalalnce, availableBalance FROM PUBLIC.ACCOUNT WHERE accountNumber = ?")) {
			s.setString(1, account);
			try (ResultSet rs = s.executeQuery()) {
				return rs.next() ? new Object[] { rs.getString(1), rs.getBigDecimal(2), rs.getBigDecimal(3) } : null;
			}
		}
	}

	/**
	 * Records a movement under the operation reference (a new one when reference[0] is null) and
	 * moves the balances: both at once for a date up to today ("V"), only the available balance for
	 * a later date, the movement then PENDING ("P").
	 */
	private static String book(Connection c, String account, BigDecimal amount, char sign, Timestamp day, String description,
			String[] reference) throws SQLException {
		if (reference[0] == null) {
			try (PreparedStatement s = c.prepareStatement("CALL NEXT VALUE FOR PUBLIC.OPERATION_SEQ"); ResultSet rs = s.executeQuery()) {
				rs.next();
				reference[0] = String.format("OP%08d", rs.getLong(1));
			}
		}
		boolean now = !day.toLocalDateTime().toLocalDate().isAfter(LocalDate.now());
		try (PreparedStatement s = c.prepareStatement("INSERT INTO PUBLIC.MOVEMENT (accountNumber, operationDate, amount, sign, "
				+ "description, reference, status) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
			s.setString(1, account);
			s.setTimestamp(2, day);
			s.setBigDecimal(3, amount);
			s.setString(4, String.valueOf(sign));
			s.setString(5, description);
			s.setString(6, reference[0]);
			s.setString(7, now ? "ACCOUNTED" : "PENDING");
			s.executeUpdate();
		}
		BigDecimal signed = sign == 'C' ? amount : amount.negate();
		try (PreparedStatement s = c.prepareStatement("UPDATE PUBLIC.ACCOUNT SET availableBalance = availableBalance + ?, "
				+ "bookBalalnce = bookBalalnce + ? WHERE accountNumber = ?")) {
			s.setBigDecimal(1, signed);
			s.setBigDecimal(2, now ? signed : BigDecimal.ZERO);
			s.setString(3, account);
			s.executeUpdate();
		}
		return now ? "V" : "P";
	}

	private static void fill(Timestamp day, BigDecimal debited, BigDecimal totalDebited, BigDecimal credited,
			BigDecimal totalCredited, BigDecimal[] debitAmount, BigDecimal[] totalDebitAmount, BigDecimal[] creditAmount,
			BigDecimal[] totalCreditAmount, BigDecimal[] rate, Timestamp[] debitValueDate, Timestamp[] creditValueDate, String[] valide,
			String status) {
		debitAmount[0] = debited;
		totalDebitAmount[0] = totalDebited;
		creditAmount[0] = credited;
		totalCreditAmount[0] = totalCredited;
		rate[0] = BigDecimal.ONE;
		debitValueDate[0] = day;
		creditValueDate[0] = day;
		valide[0] = status;
	}
}
