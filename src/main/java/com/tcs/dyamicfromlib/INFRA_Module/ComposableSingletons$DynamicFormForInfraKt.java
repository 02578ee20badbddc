/*
 * Builds 56 shared lambda objects once, when the class initialises, and hands them out through
 * getters. The static block reads the INSTANCE of each companion class whose name ends in $1 to
 * $56. It wraps each one in a new ComposableLambdaImpl together with an int literal and false, and
 * stores the result in a public static field, lambda_1 to lambda_56. The getters on this class's
 * own INSTANCE return those fields, so callers see the same object per field unless some code
 * assigns the field anew. The static fields are the only shared state.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import runtime.Composer;

import functions.ComposableLambda;
import functions.ComposableFunction3;
import functions.ComposableFunction4;

import form.FormItemScope;
import form.model.item.FormItem;

import lambda.ComposableLambdaImpl;

import layout.RowScopeHelper;

import core.Unit;

/**
 * Holds no instance state. Its getters are instance methods reached through INSTANCE, and each one
 * only reads a static field. Field numbers and companion-class suffixes follow different orders,
 * as traced in the static block, so when adding or removing an entry, change the field, its
 * assignment and its getter together.
 */
public final class ComposableSingletons$DynamicFormForInfraKt {

    /**
     * Created before the static block runs, because Java runs static initialisers in textual
     * order, so at this moment every lambda field is still null. Code added to a constructor must
     * not read those fields. Outside callers reach INSTANCE only after class initialisation has
     * completed, so they see the filled fields.
     */
    public static final ComposableSingletons$DynamicFormForInfraKt INSTANCE = new ComposableSingletons$DynamicFormForInfraKt();
    /**
     * The field is public static and not final, so any code can replace the value, and the
     * matching getter returns whatever is stored at call time. The 42 fields of this
     * ComposableLambda type are parameterised by Composer, Integer and Unit. Thirteen fields use
     * ComposableFunction3 with RowScopeHelper as an extra type argument, and one field, lambda_8,
     * uses ComposableFunction4.
     */
    public static ComposableLambda<Composer, Integer, Unit> lambda_1;
    public static ComposableLambda<Composer, Integer, Unit> lambda_2;
    public static ComposableLambda<Composer, Integer, Unit> lambda_3;
    public static ComposableLambda<Composer, Integer, Unit> lambda_4;
    public static ComposableLambda<Composer, Integer, Unit> lambda_5;
    public static ComposableLambda<Composer, Integer, Unit> lambda_6;
    public static ComposableLambda<Composer, Integer, Unit> lambda_7;
    /**
     * The only field whose type carries FormItemScope and FormItem, so its value cannot be used in
     * place of the other fields without changing how callers invoke it.
     */
    public static ComposableFunction4<FormItemScope, FormItem, Composer, Integer, Unit> lambda_8;
    public static ComposableLambda<Composer, Integer, Unit> lambda_9;
    public static ComposableLambda<Composer, Integer, Unit> lambda_10;
    /**
     * The RowScopeHelper-typed fields mostly come in adjacent pairs: 11 and 12, 17 and 18, 23 and
     * 24, 27 and 28, 51 and 52, 55 and 56. lambda_39 is the single one without a neighbour of the
     * same type. These fields still receive a plain ComposableLambdaImpl, which compiles only
     * because that class is assignable to ComposableFunction3 as well.
     */
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_11;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_12;
    public static ComposableLambda<Composer, Integer, Unit> lambda_13;
    public static ComposableLambda<Composer, Integer, Unit> lambda_14;
    public static ComposableLambda<Composer, Integer, Unit> lambda_15;
    public static ComposableLambda<Composer, Integer, Unit> lambda_16;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_17;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_18;
    public static ComposableLambda<Composer, Integer, Unit> lambda_19;
    public static ComposableLambda<Composer, Integer, Unit> lambda_20;
    public static ComposableLambda<Composer, Integer, Unit> lambda_21;
    public static ComposableLambda<Composer, Integer, Unit> lambda_22;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_23;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_24;
    public static ComposableLambda<Composer, Integer, Unit> lambda_25;
    public static ComposableLambda<Composer, Integer, Unit> lambda_26;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_27;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_28;
    public static ComposableLambda<Composer, Integer, Unit> lambda_29;
    public static ComposableLambda<Composer, Integer, Unit> lambda_30;
    public static ComposableLambda<Composer, Integer, Unit> lambda_31;
    public static ComposableLambda<Composer, Integer, Unit> lambda_32;
    public static ComposableLambda<Composer, Integer, Unit> lambda_33;
    public static ComposableLambda<Composer, Integer, Unit> lambda_34;
    public static ComposableLambda<Composer, Integer, Unit> lambda_35;
    public static ComposableLambda<Composer, Integer, Unit> lambda_36;
    public static ComposableLambda<Composer, Integer, Unit> lambda_37;
    public static ComposableLambda<Composer, Integer, Unit> lambda_38;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_39;
    public static ComposableLambda<Composer, Integer, Unit> lambda_40;
    public static ComposableLambda<Composer, Integer, Unit> lambda_41;
    public static ComposableLambda<Composer, Integer, Unit> lambda_42;
    public static ComposableLambda<Composer, Integer, Unit> lambda_43;
    public static ComposableLambda<Composer, Integer, Unit> lambda_44;
    public static ComposableLambda<Composer, Integer, Unit> lambda_45;
    public static ComposableLambda<Composer, Integer, Unit> lambda_46;
    public static ComposableLambda<Composer, Integer, Unit> lambda_47;
    public static ComposableLambda<Composer, Integer, Unit> lambda_48;
    public static ComposableLambda<Composer, Integer, Unit> lambda_49;
    public static ComposableLambda<Composer, Integer, Unit> lambda_50;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_51;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_52;
    public static ComposableLambda<Composer, Integer, Unit> lambda_53;
    public static ComposableLambda<Composer, Integer, Unit> lambda_54;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_55;
    public static ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> lambda_56;

    static {
        // Each step reads a companion class's INSTANCE into a local and passes it as the second
        // constructor argument. Reading that static field initialises the companion class, so the
        // companions initialise in the order of these statements. A companion's suffix is not its
        // field's number. It is the field name's rank when lambda_1 to lambda_56 are sorted as
        // strings, which is also the order of the getters below. Example: lambda_1 ranks first, so
        // it gets $1.
        ComposableSingletons$DynamicFormForInfraKt$1 composableSingletons$DynamicFormForInfraKt$1 = ComposableSingletons$DynamicFormForInfraKt$1.INSTANCE;
        // Every construction in this block passes false as the third argument and its own int
        // literal as the first. When moving lines, keep each literal with its own field and
        // companion, since swapping them changes what each ComposableLambdaImpl is given.
        lambda_1 = new ComposableLambdaImpl(1947273919, composableSingletons$DynamicFormForInfraKt$1, false);
        ComposableSingletons$DynamicFormForInfraKt$12 composableSingletons$DynamicFormForInfraKt$12 = ComposableSingletons$DynamicFormForInfraKt$12.INSTANCE;
        // lambda_2 pairs with $12 because in string order lambda_1 and lambda_10 through lambda_19
        // take ranks 1 to 11, which makes lambda_2 twelfth.
        lambda_2 = new ComposableLambdaImpl(-600601290, composableSingletons$DynamicFormForInfraKt$12, false);
        ComposableSingletons$DynamicFormForInfraKt$23 composableSingletons$DynamicFormForInfraKt$23 = ComposableSingletons$DynamicFormForInfraKt$23.INSTANCE;
        // Same rule: lambda_3 follows lambda_2 and the ten names lambda_20 to lambda_29, so its
        // rank is 12 + 10 + 1 = 23 and it gets $23. lambda_4 and lambda_5 each step up by 11
        // again, to $34 and $45.
        lambda_3 = new ComposableLambdaImpl(300543188, composableSingletons$DynamicFormForInfraKt$23, false);
        ComposableSingletons$DynamicFormForInfraKt$34 composableSingletons$DynamicFormForInfraKt$34 = ComposableSingletons$DynamicFormForInfraKt$34.INSTANCE;
        lambda_4 = new ComposableLambdaImpl(-616743910, composableSingletons$DynamicFormForInfraKt$34, false);
        ComposableSingletons$DynamicFormForInfraKt$45 composableSingletons$DynamicFormForInfraKt$45 = ComposableSingletons$DynamicFormForInfraKt$45.INSTANCE;
        lambda_5 = new ComposableLambdaImpl(-37805021, composableSingletons$DynamicFormForInfraKt$45, false);
        ComposableSingletons$DynamicFormForInfraKt$53 composableSingletons$DynamicFormForInfraKt$53 = ComposableSingletons$DynamicFormForInfraKt$53.INSTANCE;
        // lambda_6 follows lambda_5 and only seven names, lambda_50 to lambda_56, so its rank is
        // 45 + 7 + 1 = 53, not 56. lambda_7, lambda_8 and lambda_9 then take 54, 55 and 56, since
        // nothing sorts between them.
        lambda_6 = new ComposableLambdaImpl(1348682561, composableSingletons$DynamicFormForInfraKt$53, false);
        ComposableSingletons$DynamicFormForInfraKt$54 composableSingletons$DynamicFormForInfraKt$54 = ComposableSingletons$DynamicFormForInfraKt$54.INSTANCE;
        lambda_7 = new ComposableLambdaImpl(-270263834, composableSingletons$DynamicFormForInfraKt$54, false);
        ComposableSingletons$DynamicFormForInfraKt$55 composableSingletons$DynamicFormForInfraKt$55 = ComposableSingletons$DynamicFormForInfraKt$55.INSTANCE;
        // Assigned with the same constructor call as every other field; only the declared field
        // type differs, and that type alone decides how callers may invoke the value.
        lambda_8 = new ComposableLambdaImpl(394633835, composableSingletons$DynamicFormForInfraKt$55, false);
        ComposableSingletons$DynamicFormForInfraKt$56 composableSingletons$DynamicFormForInfraKt$56 = ComposableSingletons$DynamicFormForInfraKt$56.INSTANCE;
        lambda_9 = new ComposableLambdaImpl(1148388266, composableSingletons$DynamicFormForInfraKt$56, false);
        // From lambda_10 on, the suffixes restart low. lambda_10 sorts directly after lambda_1, so
        // it ranks 2 and gets $2, and lambda_11 to lambda_19 follow with $3 to $11.
        ComposableSingletons$DynamicFormForInfraKt$2 composableSingletons$DynamicFormForInfraKt$2 = ComposableSingletons$DynamicFormForInfraKt$2.INSTANCE;
        lambda_10 = new ComposableLambdaImpl(-912299931, composableSingletons$DynamicFormForInfraKt$2, false);
        ComposableSingletons$DynamicFormForInfraKt$3 composableSingletons$DynamicFormForInfraKt$3 = ComposableSingletons$DynamicFormForInfraKt$3.INSTANCE;
        lambda_11 = new ComposableLambdaImpl(1101663123, composableSingletons$DynamicFormForInfraKt$3, false);
        ComposableSingletons$DynamicFormForInfraKt$4 composableSingletons$DynamicFormForInfraKt$4 = ComposableSingletons$DynamicFormForInfraKt$4.INSTANCE;
        lambda_12 = new ComposableLambdaImpl(1574002769, composableSingletons$DynamicFormForInfraKt$4, false);
        ComposableSingletons$DynamicFormForInfraKt$5 composableSingletons$DynamicFormForInfraKt$5 = ComposableSingletons$DynamicFormForInfraKt$5.INSTANCE;
        lambda_13 = new ComposableLambdaImpl(1000144032, composableSingletons$DynamicFormForInfraKt$5, false);
        ComposableSingletons$DynamicFormForInfraKt$6 composableSingletons$DynamicFormForInfraKt$6 = ComposableSingletons$DynamicFormForInfraKt$6.INSTANCE;
        lambda_14 = new ComposableLambdaImpl(1236313855, composableSingletons$DynamicFormForInfraKt$6, false);
        ComposableSingletons$DynamicFormForInfraKt$7 composableSingletons$DynamicFormForInfraKt$7 = ComposableSingletons$DynamicFormForInfraKt$7.INSTANCE;
        lambda_15 = new ComposableLambdaImpl(1786778471, composableSingletons$DynamicFormForInfraKt$7, false);
        ComposableSingletons$DynamicFormForInfraKt$8 composableSingletons$DynamicFormForInfraKt$8 = ComposableSingletons$DynamicFormForInfraKt$8.INSTANCE;
        lambda_16 = new ComposableLambdaImpl(-565441136, composableSingletons$DynamicFormForInfraKt$8, false);
        ComposableSingletons$DynamicFormForInfraKt$9 composableSingletons$DynamicFormForInfraKt$9 = ComposableSingletons$DynamicFormForInfraKt$9.INSTANCE;
        lambda_17 = new ComposableLambdaImpl(-1735250414, composableSingletons$DynamicFormForInfraKt$9, false);
        ComposableSingletons$DynamicFormForInfraKt$10 composableSingletons$DynamicFormForInfraKt$10 = ComposableSingletons$DynamicFormForInfraKt$10.INSTANCE;
        lambda_18 = new ComposableLambdaImpl(-832329836, composableSingletons$DynamicFormForInfraKt$10, false);
        ComposableSingletons$DynamicFormForInfraKt$11 composableSingletons$DynamicFormForInfraKt$11 = ComposableSingletons$DynamicFormForInfraKt$11.INSTANCE;
        // lambda_19 is the last two-digit name beginning with 1, at rank 11. Rank 12 already went
        // to lambda_2, so lambda_20 skips to $13.
        lambda_19 = new ComposableLambdaImpl(739075173, composableSingletons$DynamicFormForInfraKt$11, false);
        // lambda_20 to lambda_29 take $13 to $22 one after another, because they sort contiguously
        // after lambda_2.
        ComposableSingletons$DynamicFormForInfraKt$13 composableSingletons$DynamicFormForInfraKt$13 = ComposableSingletons$DynamicFormForInfraKt$13.INSTANCE;
        lambda_20 = new ComposableLambdaImpl(-956948186, composableSingletons$DynamicFormForInfraKt$13, false);
        ComposableSingletons$DynamicFormForInfraKt$14 composableSingletons$DynamicFormForInfraKt$14 = ComposableSingletons$DynamicFormForInfraKt$14.INSTANCE;
        lambda_21 = new ComposableLambdaImpl(565145534, composableSingletons$DynamicFormForInfraKt$14, false);
        ComposableSingletons$DynamicFormForInfraKt$15 composableSingletons$DynamicFormForInfraKt$15 = ComposableSingletons$DynamicFormForInfraKt$15.INSTANCE;
        lambda_22 = new ComposableLambdaImpl(1818649973, composableSingletons$DynamicFormForInfraKt$15, false);
        ComposableSingletons$DynamicFormForInfraKt$16 composableSingletons$DynamicFormForInfraKt$16 = ComposableSingletons$DynamicFormForInfraKt$16.INSTANCE;
        lambda_23 = new ComposableLambdaImpl(-1172046757, composableSingletons$DynamicFormForInfraKt$16, false);
        ComposableSingletons$DynamicFormForInfraKt$17 composableSingletons$DynamicFormForInfraKt$17 = ComposableSingletons$DynamicFormForInfraKt$17.INSTANCE;
        lambda_24 = new ComposableLambdaImpl(1042336861, composableSingletons$DynamicFormForInfraKt$17, false);
        ComposableSingletons$DynamicFormForInfraKt$18 composableSingletons$DynamicFormForInfraKt$18 = ComposableSingletons$DynamicFormForInfraKt$18.INSTANCE;
        lambda_25 = new ComposableLambdaImpl(1015277678, composableSingletons$DynamicFormForInfraKt$18, false);
        ComposableSingletons$DynamicFormForInfraKt$19 composableSingletons$DynamicFormForInfraKt$19 = ComposableSingletons$DynamicFormForInfraKt$19.INSTANCE;
        lambda_26 = new ComposableLambdaImpl(-25014161, composableSingletons$DynamicFormForInfraKt$19, false);
        ComposableSingletons$DynamicFormForInfraKt$20 composableSingletons$DynamicFormForInfraKt$20 = ComposableSingletons$DynamicFormForInfraKt$20.INSTANCE;
        lambda_27 = new ComposableLambdaImpl(-2034350918, composableSingletons$DynamicFormForInfraKt$20, false);
        ComposableSingletons$DynamicFormForInfraKt$21 composableSingletons$DynamicFormForInfraKt$21 = ComposableSingletons$DynamicFormForInfraKt$21.INSTANCE;
        lambda_28 = new ComposableLambdaImpl(180032700, composableSingletons$DynamicFormForInfraKt$21, false);
        ComposableSingletons$DynamicFormForInfraKt$22 composableSingletons$DynamicFormForInfraKt$22 = ComposableSingletons$DynamicFormForInfraKt$22.INSTANCE;
        // lambda_29 ends that run at $22. $23 belongs to lambda_3, so lambda_30 continues at $24.
        lambda_29 = new ComposableLambdaImpl(152973517, composableSingletons$DynamicFormForInfraKt$22, false);
        ComposableSingletons$DynamicFormForInfraKt$24 composableSingletons$DynamicFormForInfraKt$24 = ComposableSingletons$DynamicFormForInfraKt$24.INSTANCE;
        lambda_30 = new ComposableLambdaImpl(-887318322, composableSingletons$DynamicFormForInfraKt$24, false);
        ComposableSingletons$DynamicFormForInfraKt$25 composableSingletons$DynamicFormForInfraKt$25 = ComposableSingletons$DynamicFormForInfraKt$25.INSTANCE;
        lambda_31 = new ComposableLambdaImpl(960253191, composableSingletons$DynamicFormForInfraKt$25, false);
        ComposableSingletons$DynamicFormForInfraKt$26 composableSingletons$DynamicFormForInfraKt$26 = ComposableSingletons$DynamicFormForInfraKt$26.INSTANCE;
        lambda_32 = new ComposableLambdaImpl(1253825918, composableSingletons$DynamicFormForInfraKt$26, false);
        ComposableSingletons$DynamicFormForInfraKt$27 composableSingletons$DynamicFormForInfraKt$27 = ComposableSingletons$DynamicFormForInfraKt$27.INSTANCE;
        lambda_33 = new ComposableLambdaImpl(-1717821467, composableSingletons$DynamicFormForInfraKt$27, false);
        ComposableSingletons$DynamicFormForInfraKt$28 composableSingletons$DynamicFormForInfraKt$28 = ComposableSingletons$DynamicFormForInfraKt$28.INSTANCE;
        lambda_34 = new ComposableLambdaImpl(-1779555972, composableSingletons$DynamicFormForInfraKt$28, false);
        ComposableSingletons$DynamicFormForInfraKt$29 composableSingletons$DynamicFormForInfraKt$29 = ComposableSingletons$DynamicFormForInfraKt$29.INSTANCE;
        lambda_35 = new ComposableLambdaImpl(-2004833450, composableSingletons$DynamicFormForInfraKt$29, false);
        ComposableSingletons$DynamicFormForInfraKt$30 composableSingletons$DynamicFormForInfraKt$30 = ComposableSingletons$DynamicFormForInfraKt$30.INSTANCE;
        lambda_36 = new ComposableLambdaImpl(1245528348, composableSingletons$DynamicFormForInfraKt$30, false);
        ComposableSingletons$DynamicFormForInfraKt$31 composableSingletons$DynamicFormForInfraKt$31 = ComposableSingletons$DynamicFormForInfraKt$31.INSTANCE;
        lambda_37 = new ComposableLambdaImpl(2051900419, composableSingletons$DynamicFormForInfraKt$31, false);
        ComposableSingletons$DynamicFormForInfraKt$32 composableSingletons$DynamicFormForInfraKt$32 = ComposableSingletons$DynamicFormForInfraKt$32.INSTANCE;
        lambda_38 = new ComposableLambdaImpl(1081468252, composableSingletons$DynamicFormForInfraKt$32, false);
        ComposableSingletons$DynamicFormForInfraKt$33 composableSingletons$DynamicFormForInfraKt$33 = ComposableSingletons$DynamicFormForInfraKt$33.INSTANCE;
        // lambda_39 closes the run that starts at lambda_30, taking $33. $34 was used by lambda_4,
        // so lambda_40 next gets $35.
        lambda_39 = new ComposableLambdaImpl(-735499507, composableSingletons$DynamicFormForInfraKt$33, false);
        ComposableSingletons$DynamicFormForInfraKt$35 composableSingletons$DynamicFormForInfraKt$35 = ComposableSingletons$DynamicFormForInfraKt$35.INSTANCE;
        lambda_40 = new ComposableLambdaImpl(-343829934, composableSingletons$DynamicFormForInfraKt$35, false);
        ComposableSingletons$DynamicFormForInfraKt$36 composableSingletons$DynamicFormForInfraKt$36 = ComposableSingletons$DynamicFormForInfraKt$36.INSTANCE;
        lambda_41 = new ComposableLambdaImpl(571449930, composableSingletons$DynamicFormForInfraKt$36, false);
        ComposableSingletons$DynamicFormForInfraKt$37 composableSingletons$DynamicFormForInfraKt$37 = ComposableSingletons$DynamicFormForInfraKt$37.INSTANCE;
        lambda_42 = new ComposableLambdaImpl(-185351805, composableSingletons$DynamicFormForInfraKt$37, false);
        ComposableSingletons$DynamicFormForInfraKt$38 composableSingletons$DynamicFormForInfraKt$38 = ComposableSingletons$DynamicFormForInfraKt$38.INSTANCE;
        lambda_43 = new ComposableLambdaImpl(725443545, composableSingletons$DynamicFormForInfraKt$38, false);
        ComposableSingletons$DynamicFormForInfraKt$39 composableSingletons$DynamicFormForInfraKt$39 = ComposableSingletons$DynamicFormForInfraKt$39.INSTANCE;
        lambda_44 = new ComposableLambdaImpl(-1018995864, composableSingletons$DynamicFormForInfraKt$39, false);
        ComposableSingletons$DynamicFormForInfraKt$40 composableSingletons$DynamicFormForInfraKt$40 = ComposableSingletons$DynamicFormForInfraKt$40.INSTANCE;
        lambda_45 = new ComposableLambdaImpl(-3003946, composableSingletons$DynamicFormForInfraKt$40, false);
        ComposableSingletons$DynamicFormForInfraKt$41 composableSingletons$DynamicFormForInfraKt$41 = ComposableSingletons$DynamicFormForInfraKt$41.INSTANCE;
        lambda_46 = new ComposableLambdaImpl(678715525, composableSingletons$DynamicFormForInfraKt$41, false);
        ComposableSingletons$DynamicFormForInfraKt$42 composableSingletons$DynamicFormForInfraKt$42 = ComposableSingletons$DynamicFormForInfraKt$42.INSTANCE;
        lambda_47 = new ComposableLambdaImpl(1721131522, composableSingletons$DynamicFormForInfraKt$42, false);
        ComposableSingletons$DynamicFormForInfraKt$43 composableSingletons$DynamicFormForInfraKt$43 = ComposableSingletons$DynamicFormForInfraKt$43.INSTANCE;
        lambda_48 = new ComposableLambdaImpl(-1533445909, composableSingletons$DynamicFormForInfraKt$43, false);
        ComposableSingletons$DynamicFormForInfraKt$44 composableSingletons$DynamicFormForInfraKt$44 = ComposableSingletons$DynamicFormForInfraKt$44.INSTANCE;
        // lambda_49 takes $44, and $45 belongs to lambda_5, so lambda_50 jumps to $46 by the same
        // skip.
        lambda_49 = new ComposableLambdaImpl(-74450701, composableSingletons$DynamicFormForInfraKt$44, false);
        ComposableSingletons$DynamicFormForInfraKt$46 composableSingletons$DynamicFormForInfraKt$46 = ComposableSingletons$DynamicFormForInfraKt$46.INSTANCE;
        lambda_50 = new ComposableLambdaImpl(1109763737, composableSingletons$DynamicFormForInfraKt$46, false);
        ComposableSingletons$DynamicFormForInfraKt$47 composableSingletons$DynamicFormForInfraKt$47 = ComposableSingletons$DynamicFormForInfraKt$47.INSTANCE;
        lambda_51 = new ComposableLambdaImpl(1580606006, composableSingletons$DynamicFormForInfraKt$47, false);
        ComposableSingletons$DynamicFormForInfraKt$48 composableSingletons$DynamicFormForInfraKt$48 = ComposableSingletons$DynamicFormForInfraKt$48.INSTANCE;
        lambda_52 = new ComposableLambdaImpl(706940404, composableSingletons$DynamicFormForInfraKt$48, false);
        ComposableSingletons$DynamicFormForInfraKt$49 composableSingletons$DynamicFormForInfraKt$49 = ComposableSingletons$DynamicFormForInfraKt$49.INSTANCE;
        lambda_53 = new ComposableLambdaImpl(676605379, composableSingletons$DynamicFormForInfraKt$49, false);
        ComposableSingletons$DynamicFormForInfraKt$50 composableSingletons$DynamicFormForInfraKt$50 = ComposableSingletons$DynamicFormForInfraKt$50.INSTANCE;
        lambda_54 = new ComposableLambdaImpl(-1907711070, composableSingletons$DynamicFormForInfraKt$50, false);
        ComposableSingletons$DynamicFormForInfraKt$51 composableSingletons$DynamicFormForInfraKt$51 = ComposableSingletons$DynamicFormForInfraKt$51.INSTANCE;
        lambda_55 = new ComposableLambdaImpl(1102949620, composableSingletons$DynamicFormForInfraKt$51, false);
        ComposableSingletons$DynamicFormForInfraKt$52 composableSingletons$DynamicFormForInfraKt$52 = ComposableSingletons$DynamicFormForInfraKt$52.INSTANCE;
        // lambda_56 takes $52, the last name before lambda_6 in string order. Ranks 53 to 56 went
        // to lambda_6 to lambda_9 at the top, so each suffix from 1 to 56 appears exactly once in
        // this block.
        lambda_56 = new ComposableLambdaImpl(517356447, composableSingletons$DynamicFormForInfraKt$52, false);
    }

    /**
     * Like every getter here, this returns the current value of the static field, with no null
     * check and no lazy creation. After class initialisation that value is the
     * ComposableLambdaImpl built in the static block, unless some code has assigned the public
     * field since. The getters are listed in string order of the field names, so lambda_10 follows
     * lambda_1 rather than lambda_2.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_1$DyamicFromLib_release() {
        return lambda_1;
    }

    /**
     * Returns lambda_10, which is second in this string-sorted list and was therefore built from
     * $2.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_10$DyamicFromLib_release() {
        return lambda_10;
    }

    /**
     * Returns a value typed as ComposableFunction3. The object stored is a ComposableLambdaImpl,
     * but callers see only the declared field type.
     */
    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_11$DyamicFromLib_release() {
        return lambda_11;
    }

    /**
     * Second of the first RowScopeHelper-typed pair; lambda_12 sits fourth in this list and
     * matches $4 in the static block.
     */
    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_12$DyamicFromLib_release() {
        return lambda_12;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_13$DyamicFromLib_release() {
        return lambda_13;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_14$DyamicFromLib_release() {
        return lambda_14;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_15$DyamicFromLib_release() {
        return lambda_15;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_16$DyamicFromLib_release() {
        return lambda_16;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_17$DyamicFromLib_release() {
        return lambda_17;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_18$DyamicFromLib_release() {
        return lambda_18;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_19$DyamicFromLib_release() {
        return lambda_19;
    }

    /**
     * Getter for lambda_2, twelfth in this list, which matches its companion suffix $12 in the
     * static block.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_2$DyamicFromLib_release() {
        return lambda_2;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_20$DyamicFromLib_release() {
        return lambda_20;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_21$DyamicFromLib_release() {
        return lambda_21;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_22$DyamicFromLib_release() {
        return lambda_22;
    }

    /**
     * lambda_23 and lambda_24 are the RowScopeHelper-typed pair in positions 16 and 17, built from
     * $16 and $17.
     */
    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_23$DyamicFromLib_release() {
        return lambda_23;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_24$DyamicFromLib_release() {
        return lambda_24;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_25$DyamicFromLib_release() {
        return lambda_25;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_26$DyamicFromLib_release() {
        return lambda_26;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_27$DyamicFromLib_release() {
        return lambda_27;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_28$DyamicFromLib_release() {
        return lambda_28;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_29$DyamicFromLib_release() {
        return lambda_29;
    }

    /**
     * lambda_3 is twenty-third here, matching $23. A getter's position in this list gives the
     * suffix of the companion class behind its field.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_3$DyamicFromLib_release() {
        return lambda_3;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_30$DyamicFromLib_release() {
        return lambda_30;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_31$DyamicFromLib_release() {
        return lambda_31;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_32$DyamicFromLib_release() {
        return lambda_32;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_33$DyamicFromLib_release() {
        return lambda_33;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_34$DyamicFromLib_release() {
        return lambda_34;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_35$DyamicFromLib_release() {
        return lambda_35;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_36$DyamicFromLib_release() {
        return lambda_36;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_37$DyamicFromLib_release() {
        return lambda_37;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_38$DyamicFromLib_release() {
        return lambda_38;
    }

    /**
     * The RowScopeHelper-typed getter without a pair. The getters for lambda_38 before it and
     * lambda_40 after it return the plain ComposableLambda type.
     */
    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_39$DyamicFromLib_release() {
        return lambda_39;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_4$DyamicFromLib_release() {
        return lambda_4;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_40$DyamicFromLib_release() {
        return lambda_40;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_41$DyamicFromLib_release() {
        return lambda_41;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_42$DyamicFromLib_release() {
        return lambda_42;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_43$DyamicFromLib_release() {
        return lambda_43;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_44$DyamicFromLib_release() {
        return lambda_44;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_45$DyamicFromLib_release() {
        return lambda_45;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_46$DyamicFromLib_release() {
        return lambda_46;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_47$DyamicFromLib_release() {
        return lambda_47;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_48$DyamicFromLib_release() {
        return lambda_48;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_49$DyamicFromLib_release() {
        return lambda_49;
    }

    /**
     * lambda_5 sits at position 45, matching $45, just before lambda_50, whose position 46
     * explains the skip noted in the static block.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_5$DyamicFromLib_release() {
        return lambda_5;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_50$DyamicFromLib_release() {
        return lambda_50;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_51$DyamicFromLib_release() {
        return lambda_51;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_52$DyamicFromLib_release() {
        return lambda_52;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_53$DyamicFromLib_release() {
        return lambda_53;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_54$DyamicFromLib_release() {
        return lambda_54;
    }

    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_55$DyamicFromLib_release() {
        return lambda_55;
    }

    /**
     * Last of the RowScopeHelper-typed getters: it returns lambda_56, which is at position 52 and
     * was built from $52.
     */
    public final ComposableFunction3<RowScopeHelper, Composer, Integer, Unit> getLambda_56$DyamicFromLib_release() {
        return lambda_56;
    }

    /**
     * lambda_6 to lambda_9 end the list because a single-digit name sorts after every two-digit
     * name that shares its first digit. They hold positions 53 to 56, matching $53 to $56.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_6$DyamicFromLib_release() {
        return lambda_6;
    }

    public final ComposableLambda<Composer, Integer, Unit> getLambda_7$DyamicFromLib_release() {
        return lambda_7;
    }

    /**
     * The only getter returning ComposableFunction4 over FormItemScope and FormItem. A call site
     * using any other getter cannot switch to this one without changing the arguments it passes.
     */
    public final ComposableFunction4<FormItemScope, FormItem, Composer, Integer, Unit> getLambda_8$DyamicFromLib_release() {
        return lambda_8;
    }

    /**
     * Final getter, returning lambda_9 at position 56, built from $56. Reaching it through
     * INSTANCE from outside first completes class initialisation, so the field is already set when
     * this returns.
     */
    public final ComposableLambda<Composer, Integer, Unit> getLambda_9$DyamicFromLib_release() {
        return lambda_9;
    }
}
