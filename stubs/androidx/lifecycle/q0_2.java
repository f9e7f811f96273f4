package androidx.lifecycle;

/**
 * Stands in for androidx.lifecycle's MutableLiveData under the obfuscated name the decompiled code
 * imports (q0_2); i(value) is its postValue, which any thread may call.
 */
public class q0_2<T> extends MutableLiveData<T> {

    public void i(T value) {
        postValue(value);
    }
}
