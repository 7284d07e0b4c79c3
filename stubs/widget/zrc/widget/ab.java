// Stand-in for the zrc.widget pull-to-refresh list library, written from its callers.
package zrc.widget;

/** Refresh or load-more start. */
public interface ab {
	void a();
}
