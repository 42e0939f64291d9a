package com.melralin.profile.views

// Opens the FAQ screen from the profile drawer.
internal class FaqNavigateLambda(
  private val drawer: ProfileDrawerFragment
) : Function0<Unit> {
  /**
   * Lets the FAQ action be passed anywhere a () -> Unit is expected.
   */
  override operator fun invoke() {
    drawer.navigateTo(ProfileDrawerFragment.FAQNavigateAction)
  }
}
