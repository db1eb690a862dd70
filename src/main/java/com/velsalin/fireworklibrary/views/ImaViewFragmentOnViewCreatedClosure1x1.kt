package com.velsalin.fireworklibrary.views

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched from [ImaViewFragment.onViewCreated] that waits for the IMA ad to load.
 */
internal class ImaViewFragmentOnViewCreatedClosure1x1(
    private val fragment: ImaViewFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only delegates to timeoutImaLoading with the fragment's TIMEOUT_IMA, in whatever scope
     * launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.timeoutImaLoading(fragment.TIMEOUT_IMA)
    }
}
