/*
 * Lazily builds one shared ApiClient on the first call, with the service root URL, the app's quiz
 * category and 30-second timeouts applied through TimeoutConfigurer.
 */
package unnamed;

import pl.velviren.app.android.quizcore.QuizApplication;

public class ApiClientHolder {
	private static ApiClient apiClient;

	static final int CONNECT_TIMEOUT_MS = 30000;

	static final int READ_TIMEOUT_MS = 30000;

	public static ApiClient getApiClient() {
		if (apiClient == null) {
			apiClient = new ApiClient.Builder(bjt.a(), new bju(), 
					new TimeoutConfigurer()).g("https://service.example/_ah/api").i(
					QuizApplication.getInstance().getQuizCategory()).build();
		}
		return apiClient;
	}
}
