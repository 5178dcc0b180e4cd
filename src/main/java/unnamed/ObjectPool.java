/*
 * Declares a pool contract of type, get, size and recycle operations.
 */
package unnamed;

public interface ObjectPool {

	public Class getType();

	public Object get();

	public int getSize();

	public void recycle();

}
