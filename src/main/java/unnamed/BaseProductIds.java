/*
 * Declares twenty-two abstract getters, each returning the store product id string for one
 * numbered slot, and a concrete subclass per app supplies the ids. Adding a slot means adding an
 * abstract method that every subclass must then implement.
 */
package unnamed;

/**
 * Store product ids of one app, one getter per slot.
 */
public abstract class BaseProductIds {

	public abstract String getSku1();

	public abstract String getSku2();

	public abstract String getSku3();

	public abstract String getSku4();

	public abstract String getSku5();

	public abstract String getSku6();

	public abstract String getSku7();

	public abstract String getSku8();

	public abstract String getSku9();

	public abstract String getSku10();

	public abstract String getSku11();

	public abstract String getSku12();

	public abstract String getSku13();

	public abstract String getSku14();

	public abstract String getSku15();

	public abstract String getSku16();

	public abstract String getSku17();

	public abstract String getSku18();

	public abstract String getSku19();

	public abstract String getSku20();

	public abstract String getSku21();

	public abstract String getSku22();
}
