package unnamed;

/**
 * Told by RoomCodeUpdateTask whether the server took the new room code.
 */
public interface RoomCodeUpdateListener {

	void onRoomCodeUpdated(String roomCode);

	/**
	 * errorMessage can be null: either an exception without a message or a null reply from the
	 * server.
	 */
	void onRoomCodeUpdateFailed(String errorMessage);
}
