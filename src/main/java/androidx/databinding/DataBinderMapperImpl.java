package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by name. It holds the app's module mappers; each of
 * those lists the mappers it depends on in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.mp4.DataBinderMapperImpl());
    addMapper(new com.basic.DataBinderMapperImpl());
    addMapper(new com.teltarex.DataBinderMapperImpl());
    addMapper(new com.app.user.DataBinderMapperImpl());
    addMapper(new com.app.im.DataBinderMapperImpl());
    addMapper(new com.app.room.DataBinderMapperImpl());
    addMapper(new com.lorbevel.blind.date.DataBinderMapperImpl());
  }
}
