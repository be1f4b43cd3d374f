// Replacement for the navigation-drawer library's menu (no registry here serves it): a vertical
// list whose first child (from the layout) is the header and whose last is the footer; the
// adapter's views go between them, one per position, in order.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class DuoMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onOptionClicked(int position, Object objectClicked);

        void onFooterClicked();

        void onHeaderClicked();
    }

    private OnMenuClickListener listener;

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(v -> listener.onHeaderClicked());
        getChildAt(getChildCount() - 1).setOnClickListener(v -> listener.onFooterClicked());
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            View option = adapter.getView(position, null, this);
            option.setOnClickListener(v -> listener.onOptionClicked(position, adapter.getItem(position)));
            addView(option, position + 1);
        }
    }
}
