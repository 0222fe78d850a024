package unnamed;

/**
 * The buttons of a challenge row of QuestionListAdapter: accept, decline and play.
 */
public interface QuestionActionListener {

	void onFirstButtonClick(QuestionItem item, QuestionListAdapter.QuestionViewHolder holder);

	void onSecondButtonClick(QuestionItem item, QuestionListAdapter.QuestionViewHolder holder);

	void onThirdButtonClick(QuestionItem item);
}
