package app.viewmodel;

import app.api.RemoteDataRepository;
import c5.n0_2;
import c5.v_2;

/**
 * Each public holder receives both responses and Throwables from its matching callback, and every
 * instance owns its own repository.
 */
public final class DamageViewModel extends n0_2 {
    public v_2 damageList;
    public v_2 dynamicQuestions;
    public v_2 pdfUpload;
    public v_2 submitDamage;
    public RemoteDataRepository repository;

    public DamageViewModel(){
        new v_2<>();
        this.damageList = new v_2<>();
        this.dynamicQuestions = new v_2<>();
        new v_2<>();
        new v_2<>();
        this.pdfUpload = new v_2<>();
        this.submitDamage = new v_2<>();
        this.repository = new RemoteDataRepository();
    }
}
