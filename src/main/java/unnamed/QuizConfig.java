package unnamed;

import java.util.List;

/**
 * Supplies the questions of a numeric level.
 */
public interface QuizConfig {

	/**
	 * The LearnProgress passed in selects which level's questions come back.
	 */
	List<StringPair> getQuestions(LearnProgress level);
}
