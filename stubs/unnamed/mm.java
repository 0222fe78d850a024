// Stands in for the Play services API client type the achievement calls take.
package unnamed;

public interface mm {
}
