/*
 * Checks that the app starts its Koin graph and that every registered definition can be built.
 */
package com.melmetor.fenbevio

import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import com.melmetor.fenbevio.testing.AppTestBase

class MyApplicationTest : AppTestBase() {

    @OptIn(KoinInternalApi::class)
    @Test
    fun startStartsKoinGraphThatResolvesEveryDefinition() {
        assertTrue(app is MyApplication)
        val koin = GlobalContext.get()
        // distinct removes a definition that is registered under several keys, so each one is
        // resolved only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 40)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }
}
