package com.melralin.profile.views

// Opens the notice screen from the profile drawer.
internal class NoticeNavigateLambda(
  private val drawer: ProfileDrawerFragment
) : Function0<Unit> {
  /**
   * Lets the notice action be passed anywhere a () -> Unit is expected.
   */
  override operator fun invoke() {
    drawer.navigateTo(ProfileDrawerFragment.NoticeNavigateAction)
  }
}
