/*
 * Shared ids held as boxed Integer constants numbered 1 to 15, so callers can compare them with
 * equals. Two further constants alias existing ids, and FREE_CATEGORY is one shared QuestionQuery
 * instance.
 */
package unnamed;

/**
 * Ids of the menu entries and features an app turns on through its product id set.
 */
public class MainMenuTab {

	public static final Integer SINGLE_PLAYER = 1;
	public static final Integer MULTIPLAYER = 2;
	public static final Integer THIRD_MENU_ITEM = 3;
	public static final Integer REMOVE_ADS = 4;
	public static final Integer FULL_VERSION = 5;
	public static final Integer LEVELS = 6;
	public static final Integer CATEGORIES = 7;
	public static final Integer PRACTICE = 8;
	public static final Integer DEFAULT = 9;
	public static final Integer SHARE = 10;
	public static final Integer MAIN = 11;
	public static final Integer LEARN = 12;
	public static final Integer QUIZ = 13;
	public static final Integer RANKING = 14;
	public static final Integer ACHIEVEMENTS = 15;

	/**
	 * Aliases, not new ids: FOURTH_BUTTON_PRODUCT is the same Integer as REMOVE_ADS (4), and
	 * FIFTH_BUTTON_PRODUCT is the same Integer as FULL_VERSION (5).
	 */
	public static final Integer FOURTH_BUTTON_PRODUCT = REMOVE_ADS;
	public static final Integer FIFTH_BUTTON_PRODUCT = FULL_VERSION;

	public static final QuestionQuery FREE_CATEGORY = new QuestionQuery(0, 0);
}
