package unnamed;

/**
 * A multiplayer player as the game server keeps it. AppSession.session is the signed-in one; the
 * others show up in the lists as opponents and challengers.
 */
public class PlayerSession {

	private String id;

	private String name;

	/**
	 * The constructor does not set this, so it and getDetails stay null until setRoomCode is
	 * called.
	 */
	private String roomCode;

	public PlayerSession(final String id, final String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Replaced as a whole when RoomCodeUpdateTask swaps AppSession.session for the server's reply.
	 */
	public String getRoomCode() {
		return roomCode;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	/**
	 * Accounts of the sign-in carry no picture, so list rows show none.
	 */
	public String getAvatarUrl() {
		return null;
	}

	/**
	 * The line a list row shows under the name: the player's room code.
	 */
	public String getDetails() {
		return roomCode;
	}
}
