package unnamed;

/**
 * An app that gives hints once it is installed: its name, icon, package and reward.
 */
public class HintApp {

	/**
	 * Every field is final, so a HintApp keeps its reward and package once built.
	 */
	private final int nameResId;
	private final int iconResId;
	private final String packageName;
	private final int hintsCount;

	public HintApp(final int nameResId, final int iconResId, final String packageName, final int hintsCount) {
		this.nameResId = nameResId;
		this.iconResId = iconResId;
		this.packageName = packageName;
		this.hintsCount = hintsCount;
	}

	public int getNameResId() {
		return nameResId;
	}

	public int getIconResId() {
		return iconResId;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getHintsCount() {
		return hintsCount;
	}
}
