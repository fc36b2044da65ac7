/*
 * Row data for ItemAdapter: viewType 1 shows title as a header; other types show title, subtitle
 * and a selectable check.
 */
package sdk.core.ui.widget.list;

public class Item {

    public int viewType;

    public String label;

    public String title;

    public String subtitle;

    public boolean selected;

}
