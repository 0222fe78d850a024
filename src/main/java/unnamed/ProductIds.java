/*
 * Lazily created singleton mapping slots 1 to 22 to fixed product id strings. Slots 1 to 3 and 5
 * to 9 return PLAY_GAMES_ID_1 to PLAY_GAMES_ID_8 in order, while slot 4 and slots 10 to 22 return
 * the literal "FAKE".
 */
package unnamed;

public class ProductIds extends BaseProductIds {
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built object. The
	 * second null check inside the class lock keeps two threads from each creating one.
	 */
	private static volatile ProductIds instance = null;

	public static ProductIds getInstance() {
		if (instance == null) {
			synchronized (ProductIds.class) {
				if (instance == null) {
					instance = new ProductIds();
				}
			}
		}

		return instance;
	}

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private ProductIds() {
	}

	@Override
	public String getSku1() {
		return "PLAY_GAMES_ID_1";
	}

	@Override
	public String getSku2() {
		return "PLAY_GAMES_ID_2";
	}

	@Override
	public String getSku3() {
		return "PLAY_GAMES_ID_3";
	}

	@Override
	public String getSku4() {
		return "FAKE";
	}

	@Override
	public String getSku5() {
		return "PLAY_GAMES_ID_4";
	}

	@Override
	public String getSku6() {
		return "PLAY_GAMES_ID_5";
	}

	@Override
	public String getSku7() {
		return "PLAY_GAMES_ID_6";
	}

	@Override
	public String getSku8() {
		return "PLAY_GAMES_ID_7";
	}

	@Override
	public String getSku9() {
		return "PLAY_GAMES_ID_8";
	}

	@Override
	public String getSku10() {
		return "FAKE";
	}

	@Override
	public String getSku11() {
		return "FAKE";
	}

	@Override
	public String getSku12() {
		return "FAKE";
	}

	@Override
	public String getSku13() {
		return "FAKE";
	}

	@Override
	public String getSku14() {
		return "FAKE";
	}

	@Override
	public String getSku15() {
		return "FAKE";
	}

	@Override
	public String getSku16() {
		return "FAKE";
	}

	@Override
	public String getSku17() {
		return "FAKE";
	}

	@Override
	public String getSku18() {
		return "FAKE";
	}

	@Override
	public String getSku19() {
		return "FAKE";
	}

	@Override
	public String getSku20() {
		return "FAKE";
	}

	@Override
	public String getSku21() {
		return "FAKE";
	}

	@Override
	public String getSku22() {
		return "FAKE";
	}
}
