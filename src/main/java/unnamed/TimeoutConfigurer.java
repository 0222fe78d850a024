package unnamed;

final class TimeoutConfigurer implements ClientConfigurer {
	/**
	 * Passes the 30000 ms connect and read timeouts to the builder.
	 */
	@Override
	public void configure(ClientBuilder clientBuilder) {
		clientBuilder.a(ApiClientHolder.CONNECT_TIMEOUT_MS);
		clientBuilder.b(ApiClientHolder.READ_TIMEOUT_MS);
	}
}
