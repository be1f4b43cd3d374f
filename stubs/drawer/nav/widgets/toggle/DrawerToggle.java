// Replacement for the navigation-drawer library's toggle (no registry here serves it), built on
// appcompat's ActionBarDrawerToggle: the toolbar's navigation icon opens a closed menu and closes
// an open one, and syncState matches the icon to the menu's state.
package drawer.nav.widgets.toggle;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
