package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ProfileSettingsViewModel extends BaseViewModel {
    public final MutableLiveData<String> nickname = new MutableLiveData<>("");
    /**
     * sex starts at 0, so an observer of gender gets the label for 0 before anything sets sex.
     */
    public final MutableLiveData<Integer> sex = new MutableLiveData<>(0);
    public final MutableLiveData<String> avatarUrl = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    /**
     * gender is derived from sex through sexLabelResolver, which reads sex as a mode number.
     */
    public final LiveData gender = Transformations.map(sex, OrderLabelMapper.sexLabelResolver);
}
