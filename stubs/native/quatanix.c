/*
 * Stand-in for the app's native library "quatanix", whose body is not in the project.
 * startApplication does nothing. findGrpcHost/findGrpcPort give the backend's address from a
 * setting: the system property dt.grpc.host / dt.grpc.port, else the environment variable
 * DT_GRPC_HOST / DT_GRPC_PORT, else 127.0.0.1:50051.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    if (value != NULL) return value;
    const char *env_value = getenv(variable);
    return (*env)->NewStringUTF(env, env_value != NULL && env_value[0] != '\0' ? env_value : fallback);
}

JNIEXPORT void JNICALL Java_com_quatanix_DtApplication_startApplication(JNIEnv *env, jobject self, jobject context) {
}

JNIEXPORT jstring JNICALL Java_com_quatanix_data_repository_GetGRPCChannelImpl_findGrpcHost(JNIEnv *env, jobject self) {
    return setting(env, "dt.grpc.host", "DT_GRPC_HOST", "127.0.0.1");
}

JNIEXPORT jint JNICALL Java_com_quatanix_data_repository_GetGRPCChannelImpl_findGrpcPort(JNIEnv *env, jobject self) {
    jstring port = setting(env, "dt.grpc.port", "DT_GRPC_PORT", "50051");
    const char *text = (*env)->GetStringUTFChars(env, port, NULL);
    jint value = (jint) atoi(text);
    (*env)->ReleaseStringUTFChars(env, port, text);
    return value;
}
