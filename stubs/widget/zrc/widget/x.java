// Stand-in for the zrc.widget pull-to-refresh list library, written from its callers.
package zrc.widget;

/** Row tap: position is the index into the adapter's data (header not counted). */
public interface x {
	void a(int position);
}
