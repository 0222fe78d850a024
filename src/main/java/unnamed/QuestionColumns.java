package unnamed;

/**
 * Columns of the question table: id first, then the order of QuestionDao's insert.
 */
public class QuestionColumns {

	/**
	 * Code that reads columns by position depends on this order. Inserting or moving a name shifts
	 * every index after it.
	 */
	public static final String[] COLUMNS = new String[] {
		"id",
		"level_id",
		"level_number",
		"code",
		"content_res_id",
		"content_res_id_2",
		"answer1_res_id",
		"answer2_res_id",
		"answer3_res_id",
		"answer4_res_id",
		"answer5_res_id",
		"answer6_res_id",
		"answer7_res_id",
		"correct_answer",
		"correct_answer_content_res_id",
		"answered",
		"type",
		"points_to_earn",
		"learn_index",
		"correct_index",
		"category"
	};

}
