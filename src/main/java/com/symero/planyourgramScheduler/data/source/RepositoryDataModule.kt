/*
 * Wires four HTTP stacks and the repositories on top of them. For the main, AI and GraphQL APIs,
 * the path is an interceptor built from the Account, then an OkHttpClient with that interceptor
 * and its own connect timeout, then a Retrofit on the shared Gson, then the service interface. The
 * upload stack has no interceptor. Repositories then combine a service with the LocalDataSource,
 * the application and the Account. Each provider builds a new object on every call, so any sharing
 * comes from how the providers are invoked.
 */
package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.local.LocalRepository
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import com.symero.planyourgramScheduler.data.source.remote.interceptor.HttpInterceptor
import com.symero.planyourgramScheduler.data.source.remote.AIRemoteService
import com.symero.planyourgramScheduler.data.source.remote.LinktreeGraphQlRemoteService
import com.symero.planyourgramScheduler.data.source.remote.UploadRemoteService
import com.symero.planyourgramScheduler.data.source.remote.UploadRemoteServiceKt
import com.symero.planyourgramScheduler.data.source.remote.interceptor.AIHttpInterceptor
import com.symero.planyourgramScheduler.data.source.remote.interceptor.AIHttpInterceptorKt
import com.symero.planyourgramScheduler.data.source.remote.interceptor.GraphQlHttpInterceptor
import com.symero.planyourgramScheduler.data.source.remote.interceptor.GraphQlHttpInterceptorKt
import com.symero.planyourgramScheduler.data.source.remote.interceptor.HttpInterceptorKt
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepository
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepositoryImpl
import com.symero.planyourgramScheduler.data.source.remote.repositories.UploadMediaRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepositoryImpl
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.MediaContainerTypeAdapter
import com.symero.planyourgramScheduler.services.webSocket.WebSocketCallback
import com.symero.planyourgramScheduler.services.webSocket.WebSocketRepositoryImpl

/**
 * The app's network and data providers. Every base URL goes through ServerSetting.url, so the
 * plann.server setting can point it at a server on this machine.
 */
class RepositoryDataModule {

    /** Containers are read by their own adapter, which takes a reel's or a story's medias as well as a post's. */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(MediaContainerTypeAdapter.TYPE, MediaContainerTypeAdapter())
        .create()

    /**
     * Relative paths of RemoteService resolve against BASE_URL. Retrofit rejects a base URL that
     * does not end in /, and all three constants end in one.
     */
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = retrofit(BASE_URL, gson, okHttpClient)

    fun provideAIRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = retrofit(AI_BASE_URL, gson, okHttpClient)

    fun provideGraphQlRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = retrofit(GRAPH_QL_BASE_URL, gson, okHttpClient)

    /** Uploads go to the pre-signed URL each call names (@Url); the base URL is only Retrofit's default. */
    fun provideUploadMediaRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = retrofit(BASE_URL, gson, okHttpClient)

    /**
     * All four Retrofits share this builder and the one Gson, so the container adapter applies to
     * the responses of every API, not only the main one.
     */
    private fun retrofit(baseUrl: String, gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(ServerSetting.url(baseUrl))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * The three interceptors are built from the same Account; the upload client gets none.
     */
    fun provideInterceptor(account: Account): HttpInterceptor = HttpInterceptor(account)

    fun provideIAInterceptor(account: Account): AIHttpInterceptor = AIHttpInterceptor(account)

    fun provideGraphQLHttpInterceptor(account: Account): GraphQlHttpInterceptor = GraphQlHttpInterceptor(account)

    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's default of 10
     * seconds.
     */
    fun provideOkHttpClient(interceptor: HttpInterceptor, application: PlannApplication): OkHttpClient =
        client(HttpInterceptorKt.CONNECT_TIMEOUT).addInterceptor(interceptor).build()

    fun provideAIOkHttpClient(interceptor: AIHttpInterceptor, application: PlannApplication): OkHttpClient =
        client(AIHttpInterceptorKt.CONNECT_TIMEOUT_AI).addInterceptor(interceptor).build()

    fun provideGraphQlOkHttpClient(interceptor: GraphQlHttpInterceptor): OkHttpClient =
        client(GraphQlHttpInterceptorKt.CONNECT_LINKTREE_GRAPH_QL_TIMEOUT).addInterceptor(interceptor).build()

    /**
     * No interceptor is added, so this client attaches nothing from the Account to upload
     * requests.
     */
    fun provideUploadMediaOkHttpClient(): OkHttpClient = client(UploadRemoteServiceKt.CONNECT_TIMEOUT_UPLOAD).build()

    /**
     * create builds the service proxy from the interface's annotations. The Retrofit passed in
     * decides the host, so passing the main Retrofit to provideAIRemoteService would send AI calls
     * to BASE_URL.
     */
    fun provideRemoteService(retrofit: Retrofit): RemoteService = retrofit.create(RemoteService::class.java)

    fun provideAIRemoteService(retrofit: Retrofit): AIRemoteService = retrofit.create(AIRemoteService::class.java)

    fun provideGraphQlRemoteService(retrofit: Retrofit): LinktreeGraphQlRemoteService =
        retrofit.create(LinktreeGraphQlRemoteService::class.java)

    fun provideUploadMediaRemoteService(retrofit: Retrofit): UploadRemoteService = retrofit.create(UploadRemoteService::class.java)

    fun provideLocalDateSource(context: PlannApplication): LocalDataSource = LocalRepository(context)

    fun provideNotificationCentreRepository(): NotificationCentreRepository = NotificationCentreRepository()

    /**
     * Arguments are positional, and their order differs from this parameter list: service,
     * application, account, source.
     */
    fun provideAiCaptionRepositorySource(application: PlannApplication, service: AIRemoteService, source: LocalDataSource, account: Account): AICaptionRepository =
        AICaptionRepository(service, application, account, source)

    fun provideUploadMediaRepository(context: PlannApplication, uploadRemoteService: UploadRemoteService): UploadMediaRepository =
        UploadMediaRepository(uploadRemoteService, context)

    fun provideGraphQlRepository(application: PlannApplication, service: LinktreeGraphQlRemoteService, source: LocalDataSource, account: Account): GraphQlRepository =
        GraphQlRepositoryImpl(service, source, application, account)

    fun provideSubscriptionFeatureRepository(context: PlannApplication, localDataSource: LocalDataSource): SubscriptionFeatureRepository =
        SubscriptionFeatureRepositoryImpl(context, localDataSource)

    /**
     * The same care applies here: the constructor takes gson, source, service, application and
     * account, in that order.
     */
    fun provideDataSource(application: PlannApplication, service: RemoteService, source: LocalDataSource, account: Account, gson: Gson): DataSource =
        DataRepository(gson, source, service, application, account)

    /**
     * The web socket side emits into the NotificationCentreRepository it gets here. The
     * notification centre sees those events only if it collects from the same instance, because
     * the flows are fields of that object.
     */
    fun provideWebSocketRepository(dataSource: DataSource, notificationCentreRepository: NotificationCentreRepository): WebSocketCallback =
        WebSocketRepositoryImpl(dataSource, notificationCentreRepository)

    /**
     * Returns an unbuilt builder so that each caller can add its interceptor before build(); the
     * timeout argument is read as seconds.
     */
    private fun client(connectTimeoutSeconds: Long): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)

    companion object {
        const val BASE_URL = "https://api.service.example/api/v4/"

        /** The code gives no host for the AI API; a placeholder, pointed at plann.server like the others. */
        const val AI_BASE_URL = "https://ai.service.example/api/"

        /** The code gives no host for the Linktree GraphQL API; a placeholder, as AI_BASE_URL. */
        const val GRAPH_QL_BASE_URL = "https://graphql.service.example/"
    }
}
