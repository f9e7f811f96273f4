/*
 * Creates two media collections through MediaCollectionRepository against the backend from
 * BackendStandIn and checks the local order afterwards: the newer collection sorts first. Setup
 * follows the Java tests. It points ServerSetting at the backend, builds the network chain from
 * RepositoryDataModule and registers to get a token for the Account. It then stores the
 * UserAccount with id 3 that the collections belong to.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import backend.BackendStandIn
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.AccountModule
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule
import com.symero.planyourgramScheduler.data.source.ServerSetting
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Media collections: a collection created on the backend stand-in is stored locally, at the top. */
@RunWith(RobolectricTestRunner::class)
class MediaCollectionRepositoryTest {

    /**
     * Each test instance starts its own backend, stopped after the test.
     */
    private val backend = BackendStandIn.start()

    @After
    fun stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY)
        backend.stop()
    }

    @Test
    fun aNewCollectionIsStoredFirstAndTheOlderOnesMoveDown() = runBlocking(Dispatchers.IO) {
        System.setProperty(ServerSetting.PROPERTY, backend.url())
        val app = RuntimeEnvironment.getApplication() as PlannApplication
        val account = AccountModule().provideAccount(ClearablePreferences(app), PersistentPreferences(app), EncryptedPreferences(app))
        val module = RepositoryDataModule()
        val service = module.provideRemoteService(module.provideRetrofit(module.provideGson(),
            module.provideOkHttpClient(module.provideInterceptor(account), app)))
        // The !! calls fail the test at once with a NullPointerException if registration returns
        // no body or no data.
        account.token = service.registerWithEmailAndPassword(AuthRequestBody("ann@example.com", "s3cret", "Ann", "", 1,
            null, null, null, null, null)).execute().body()!!.data!!.accessToken
        val local = module.provideLocalDateSource(app)
        // All collections below name account 3, so that account is stored locally before the first
        // create.
        local.insertBusinessAccount(UserAccount(id = 3, uuid = "account-3"))
        val repository = MediaCollectionRepository(local, service, app, account)

        // success!! and data!! turn a failed create into an immediate NullPointerException;
        // "Drafts" is created before "Summer", which sets up the expected order.
        val drafts = repository.createMediaCollection(3, "Drafts", MediaCollectionType.open).success!!.data!!
        val summer = repository.createMediaCollection(3, "Summer", MediaCollectionType.open).success!!.data!!

        // Sorting by sort and mapping to id and name pairs expects Summer first and Drafts second:
        // the later collection takes the top place and the earlier one moves down.
        assertEquals(listOf(summer.id to "Summer", drafts.id to "Drafts"),
            local.getEllaRio().sortedBy { it.sort }.map { it.id to it.name })
    }
}
