/*
 * Supplies the main search screen by returning a new HomeSearchFragment on each get() call, so no
 * instance is reused.
 */
package navigation

import androidx.fragment.app.Fragment

import com.melralin.navigation.main.MainSearchFragmentProvider
import com.melralin.search_filter.views.main.HomeSearchFragment

class MainSearchFragmentProviderImpl : MainSearchFragmentProvider {
    override fun get(): Fragment {
        return HomeSearchFragment()
    }

}
