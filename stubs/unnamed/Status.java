// Stands in for the Play services call status: code 0 or below is success.
package unnamed;

public class Status {
	private final int code;

	public Status(int code) {
		this.code = code;
	}

	/** True on success. */
	public boolean e() {
		return code <= 0;
	}

	/** The status code. */
	public int f() {
		return code;
	}

	public int getStatusCode() {
		return code;
	}

	@Override
	public String toString() {
		return "Status(" + code + ")";
	}
}
