// Stand-in for the data-binding glue the build tools generate per app (no data-binding compiler here): the mapper chain rooted at the app's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app module's generated mapper; its collectDependencies brings in the library modules. */
    private static final String APP_MAPPER = "com.belnolio.webApplication.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        // Loaded by name rather than with `new`, so stubs/ compiles while the app's mapper is
        // still left out of the build.
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
