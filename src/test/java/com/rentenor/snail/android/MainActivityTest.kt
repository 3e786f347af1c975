/*
 * Checks MainActivity's four bottom tabs through the fragments it adds with the tags "0" to "3".
 * Logged out, tapping the shopping, playlet or mine tab starts PhoneMsgLoginUI and leaves the home
 * fragment showing. After AppTestSupport.signIn has stored a token, each tab shows its own
 * fragment and no activity is started.
 */
package com.rentenor.snail.android

import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.login.PhoneMsgLoginUI
import com.rentenor.snail.android.mine.MineFragment
import com.rentenor.snail.android.playlet.PlayletFragment
import com.rentenor.snail.android.popularity.PopularityFragment
import com.rentenor.snail.android.shopping.ShoppingCartFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The server is started once for the class; the static methods are what JUnit 4 requires for
     * class-level setup and teardown.
     */
    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppTestSupport.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Waits for late answers, so they cannot run against the next test's activity.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    /**
     * single throws when none or more than one of the tagged fragments is visible, so callers wrap
     * it in runCatching while the first tab is still being attached.
     */
    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it.tag in listOf("0", "1", "2", "3") && it.isVisible }

    @Test
    fun startsOnHomeAndSendsGuardedTabsToLoginWhenLoggedOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("home tab") { runCatching { shown(activity) }.getOrNull() is PopularityFragment }
        for (tab in listOf(activity.binding.llShopping, activity.binding.llPlaylet, activity.binding.llMine)) {
            tab.performClick()
            // peek only looks at the started intent; the nextStartedActivity call below consumes
            // it, so the next tab's wait sees only its own start.
            idleUntil("login page") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(PhoneMsgLoginUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(shown(activity) is PopularityFragment)
        }
    }

    @Test
    fun eachTabShowsItsFragmentWhenSignedIn() {
        // The token is stored before the activity is built, so the guarded tabs find the user
        // signed in.
        AppTestSupport.signIn(server, "13800138000")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("home tab") { runCatching { shown(activity) }.getOrNull() is PopularityFragment }
        val tabs = listOf(
            activity.binding.llShopping to ShoppingCartFragment::class.java,
            activity.binding.llPlaylet to PlayletFragment::class.java,
            activity.binding.llMine to MineFragment::class.java,
            activity.binding.llPopularity to PopularityFragment::class.java,
        )
        // Each switch is waited for, and the list ends on the home tab, so switching back to the
        // first fragment is covered too.
        for ((tab, fragment) in tabs) {
            tab.performClick()
            idleUntil(fragment.simpleName) { fragment.isInstance(shown(activity)) }
        }
        // Null means no tab sent the signed-in user to the login screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
