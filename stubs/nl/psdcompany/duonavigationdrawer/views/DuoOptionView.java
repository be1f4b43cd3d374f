// Replacement for the navigation-drawer library's option view (no registry here serves it): its
// title, on a highlight when selected.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DuoOptionView extends TextView {

    public DuoOptionView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.WHITE);
    }

    /** The icons are not drawn. */
    public void bind(String title, Drawable selectedIcon, Drawable normalIcon) {
        setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? Color.rgb(0x00, 0x89, 0x7B) : Color.TRANSPARENT);
    }
}
