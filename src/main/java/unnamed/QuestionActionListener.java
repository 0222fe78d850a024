package unnamed;

/**
 * The buttons of a challenge row of QuestionListAdapter: accept, decline and play.
 */
public interface QuestionActionListener {

	/**
	 * Accept and decline also get the row's view holder. Play gets only the challenge.
	 */
	void onAcceptClick(QuestionItem item, QuestionListAdapter.QuestionViewHolder holder);

	void onDeclineClick(QuestionItem item, QuestionListAdapter.QuestionViewHolder holder);

	void onPlayClick(QuestionItem item);
}
