package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by this name. Each module's mapper added here
 * brings in the mappers its collectDependencies lists, so a layout of any of them finds its binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melralin.common.DataBinderMapperImpl());
    addMapper(new com.melralin.bookshelf.DataBinderMapperImpl());
    addMapper(new com.melralin.comic_novel.DataBinderMapperImpl());
    addMapper(new com.melralin.home.DataBinderMapperImpl());
    addMapper(new com.melralin.stories.DataBinderMapperImpl());
    addMapper(new com.melralin.popups.DataBinderMapperImpl());
    addMapper(new com.melralin.search_filter.DataBinderMapperImpl());
    addMapper(new com.melralin.search.DataBinderMapperImpl());
    addMapper(new com.melralin.coupon.DataBinderMapperImpl());
    addMapper(new com.melralin.gift_list.DataBinderMapperImpl());
    addMapper(new com.melralin.subscription.DataBinderMapperImpl());
    addMapper(new com.melralin.topup.DataBinderMapperImpl());
    addMapper(new com.melralin.splash.DataBinderMapperImpl());
    addMapper(new com.melralin.setting.DataBinderMapperImpl());
    addMapper(new com.melralin.main.DataBinderMapperImpl());
    addMapper(new com.melralin.profile.DataBinderMapperImpl());
    addMapper(new com.melralin.login.DataBinderMapperImpl());
    addMapper(new com.pridalio.comico.th.DataBinderMapperImpl());
  }
}
