/*
 * Builds and caches the app-wide object graph. It holds an OkHttp client and two Retrofit
 * instances with their NetworkApi services, a main one and a tracker one that differ only in base
 * URL. It also holds a shared Gson and a Room database with its DAO and repository. Each binding
 * is a DoubleCheck around a SwitchingProvider whose integer id selects the construction code, so
 * an object is created on the first get() and reused afterwards. Dependencies are pulled by
 * calling other providers, which chains creation. The component also injects repositories into the
 * application object and hands out retained-scope and service builders.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralrovel.eduzoneviewer.EduViewerApplication;
import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.local.database.DrawDatabase;
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.common.RepositoryClient;
import app.draw.DrawDao;
import app.data.AuthPrefs;
import app.data.CommonRepository;
import app.data.DrawRepository;
import app.draw.LocalDrawRepository;
import app.exam.NetworkApi;
import app.tracker.TrackerRetriver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationComponentImpl extends SingletonComponent2 {
    /**
     * Wraps the application Context; cases 4, 8 and 11 read the Context from it.
     */
    public final ApplicationContextModule contextModule;

    /**
     * Self-reference given to each SwitchingProvider and child builder.
     */
    public final ApplicationComponentImpl applicationComponent = this;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<String> baseUrlProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<NetworkApi> networkApiProvider;

    public Provider<String> trackerBaseUrlProvider;

    public Provider<Retrofit> trackerRetrofitProvider;

    public Provider<NetworkApi> trackerNetworkApiProvider;

    public Provider<DrawDatabase> drawDatabaseProvider;

    public Provider<DrawDao> drawDaoProvider;

    public Provider<DrawRepository> repositoryProvider;

    public ApplicationComponentImpl(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;

        // Must finish before any provider field is read, since SwitchingProvider.get()
        // dereferences these fields at call time and would hit null otherwise.
        initialize(contextModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule contextModule) {
        // Assignment order does not matter because nothing is built here; each provider only
        // stores its id until get() is first called. Ids map as follows: 0 main NetworkApi, 1 main
        // Retrofit, 2 OkHttpClient, 3 logging interceptor, 4 main base URL, 5 Gson, 6 tracker
        // NetworkApi, 7 tracker Retrofit, 8 tracker base URL, 9 DrawRepository, 10 DrawDao, 11
        // DrawDatabase.
        this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(applicationComponent, 3));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(applicationComponent, 2));
        this.baseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(applicationComponent, 4));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(applicationComponent, 5));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(applicationComponent, 1));
        this.networkApiProvider = DoubleCheck.provider(new SwitchingProvider<NetworkApi>(applicationComponent, 0));
        this.trackerBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(applicationComponent, 8));
        this.trackerRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(applicationComponent, 7));
        this.trackerNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<NetworkApi>(applicationComponent, 6));
        this.drawDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<DrawDatabase>(applicationComponent, 11));
        this.drawDaoProvider = DoubleCheck.provider(new SwitchingProvider<DrawDao>(applicationComponent, 10));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<DrawRepository>(applicationComponent, 9));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(applicationComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder(applicationComponent);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so no Boolean value is contributed for this setting.
        return ImmutableSet.of();
    }

    @Override
    public final void injectApplication(EduViewerApplication application) {
        // createRepository() is called twice. repositoryClient therefore wraps one
        // CommonRepository and commonRepository holds a different one, though both share the
        // cached NetworkApi.
        application.repositoryClient = new RepositoryClient(createRepository());
        application.commonRepository = createRepository();
    }

    public final TrackerRetriver createRetriever() {
        // Returns a new TrackerRetriver with a new AuthPrefs on each call, using the main
        // NetworkApi from id 0.
        return new TrackerRetriver(networkApiProvider.get(), new AuthPrefs());
    }

    /**
     * A single Provider class that dispatches on id. Without the DoubleCheck wrapper applied in
     * initialize(), each get() would build a new object.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl applicationComponent;

        public final int id;

        public SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Example: networkApiProvider.get() runs case 0. That asks retrofitProvider (case 1),
            // which asks for the OkHttpClient (case 2, which first pulls case 3), the base URL
            // (case 4) and Gson (case 5). Later calls return the cached result at every level.
            switch (id) {
                case 0: {
                    Retrofit retrofit = applicationComponent.retrofitProvider.get();
                    // Retrofit creates the NetworkApi implementation from the interface; case 6
                    // builds the same interface against the tracker Retrofit.
                    NetworkApi networkApi = retrofit.create(NetworkApi.class);
                    return (T) Preconditions.checkNotNullFromProvides(networkApi);
                }

                case 1: {
                    OkHttpClient okHttpClient = applicationComponent.okHttpClientProvider.get();
                    String baseUrl = applicationComponent.baseUrlProvider.get();
                    Gson gson = applicationComponent.gsonProvider.get();
                    // Uses the shared Gson converter, the base URL from case 4 and the shared
                    // client. baseUrl(String) throws IllegalArgumentException when the value is
                    // not a valid HTTP(S) URL or has a path not ending in '/'.
                    Retrofit retrofit = (new retrofit2.Retrofit.Builder()).addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(baseUrl).client(okHttpClient).build();
                    return (T) Preconditions.checkNotNullFromProvides(retrofit);
                }

                case 2: {
                    HttpLoggingInterceptor logger = applicationComponent.loggingInterceptorProvider.get();
                    AuthPrefs authPrefs = new AuthPrefs();
                    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                    // Added as an application interceptor, so it runs once per call, ahead of
                    // OkHttp's retry and network layers.
                    builder.addInterceptor(new HeaderInterceptor(authPrefs));
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Timeouts are 10 s to connect, 60 s of write inactivity and 30 s of read
                    // inactivity; a server silent for more than 30 s fails the read.
                    builder.connectTimeout(10L, unit);
                    builder.writeTimeout(60L, unit);
                    builder.readTimeout(30L, unit);
                    // OkHttp may retry after some connection failures, so one request can be
                    // attempted more than once.
                    builder.retryOnConnectionFailure(true);
                    // As a network interceptor it sees each actual network exchange, including
                    // retries and redirects, with final headers.
                    builder.addNetworkInterceptor(new StethoInterceptor());
                    return (T) Preconditions.checkNotNullFromProvides(builder.build());
                }

                case 3: {
                    HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
                    // Level NONE makes this interceptor log nothing.
                    interceptor.level(HttpLoggingInterceptor.Level.NONE);
                    return (T) Preconditions.checkNotNullFromProvides(interceptor);
                }

                case 4: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    // Read once and then cached, so a later configuration or locale change does
                    // not change the URL in use.
                    String baseUrl = context.getString(R.string.live_dot_com_base_url);
                    return (T) Preconditions.checkNotNullFromProvides(baseUrl);
                }

                case 5: {
                    // Dates are read and written as year-month-day hours:minutes with no seconds
                    // or zone. This Gson instance is shared by both Retrofit instances.
                    Gson gson = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm").create();
                    return (T) Preconditions.checkNotNullFromProvides(gson);
                }

                case 6: {
                    Retrofit retrofit = applicationComponent.trackerRetrofitProvider.get();
                    NetworkApi networkApi = retrofit.create(NetworkApi.class);
                    return (T) Preconditions.checkNotNullFromProvides(networkApi);
                }

                case 7: {
                    // Reuses the same client and Gson as case 1, so both services share
                    // interceptors, timeouts and connection pool; only the base URL from case 8
                    // differs.
                    OkHttpClient okHttpClient = applicationComponent.okHttpClientProvider.get();
                    String baseUrl = applicationComponent.trackerBaseUrlProvider.get();
                    Gson gson = applicationComponent.gsonProvider.get();
                    retrofit2.Retrofit.Builder builder = (new retrofit2.Retrofit.Builder()).addConverterFactory(GsonConverterFactory.create(gson));
                    builder.baseUrl(baseUrl);
                    builder.client(okHttpClient);
                    Retrofit retrofit = builder.build();
                    return (T) Preconditions.checkNotNullFromProvides(retrofit);
                }

                case 8: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    String trackerBaseUrl = context.getString(R.string.tracker_base_url);
                    return (T) Preconditions.checkNotNullFromProvides(trackerBaseUrl);
                }

                case 9: {
                    DrawDao dao = applicationComponent.drawDaoProvider.get();
                    // Wraps the cached DAO, and the repository itself is cached too, so all users
                    // share one LocalDrawRepository.
                    return (T) Preconditions.checkNotNullFromProvides(new LocalDrawRepository(dao));
                }

                case 10: {
                    DrawDatabase database = applicationComponent.drawDatabaseProvider.get();
                    // The DAO comes from the cached database, so a single database instance backs
                    // it.
                    DrawDao dao = database.drawDao();
                    return (T) Preconditions.checkNotNullFromProvides(dao);
                }

                case 11: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    // Builds the database file named draw.db with the application Context, so the
                    // cached database does not hold on to any Activity.
                    RoomDatabase.Builder<DrawDatabase> builder = Room.databaseBuilder(context, DrawDatabase.class, "draw.db");
                    DrawDatabase database = builder.build();
                    return (T) Preconditions.checkNotNullFromProvides(database);
                }
            }
            // Reached only for an id outside 0 to 11; the id becomes the error message.
            throw new AssertionError(id);
        }
    }

    public final CommonRepository createRepository() {
        // Builds a new CommonRepository on each call from the cached main NetworkApi and a fresh
        // TrackerRetriver.
        return new CommonRepository(networkApiProvider.get(), createRetriever());
    }
}
