/*
 * MockClient implementation that adds no members of its own.
 */
package com.fenrotro.munitic_frailes_android.setup.client

import com.fenrotro.domain.client.MockClient

class MockClientImpl : MockClient
