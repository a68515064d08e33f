/* Stand-in for the game's native library, libgame.so (the game is not rebuilt): it logs what the
 * game receives through android.util.Log, tag "game", and keeps the coin total. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define LINE 1024

static int coins;

static void logGame(JNIEnv *env, const char *line)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

static void append(JNIEnv *env, char *line, jstring text)
{
	const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
	snprintf(line + strlen(line), LINE - strlen(line), " %s", chars ? chars : "null");
	if (chars)
		(*env)->ReleaseStringUTFChars(env, text, chars);
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_DDJni_removeAD(JNIEnv *env, jclass cls)
{
	logGame(env, "removeAD");
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_PubShareService_changeTotalMoney(JNIEnv *env, jobject self, jint money)
{
	char line[LINE];
	coins += money;
	snprintf(line, LINE, "changeTotalMoney %d: coins %d", money, coins);
	logGame(env, line);
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_PubShareService_productPurchaseSucceeded(JNIEnv *env, jobject self, jstring product)
{
	char line[LINE] = "productPurchaseSucceeded";
	append(env, line, product);
	logGame(env, line);
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_PubShareService_didReceiveRewardResponse(JNIEnv *env, jobject self,
	jboolean success, jstring iconUrl, jstring appName, jstring appAddress, jstring appID, jstring appLocalUrl)
{
	char line[LINE];
	jstring texts[] = { iconUrl, appName, appAddress, appID, appLocalUrl };
	snprintf(line, LINE, "didReceiveRewardResponse %s", success ? "true" : "false");
	for (int i = 0; i < 5; i++)
		append(env, line, texts[i]);
	logGame(env, line);
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_PubShareService_didFailToReceiveRewardResponse(JNIEnv *env, jobject self)
{
	logGame(env, "didFailToReceiveRewardResponse");
}
