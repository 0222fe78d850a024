package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Seeds fixed rows through the base class's insert, one row per addEntry call. Every row's name
 * starts with its level number and an underscore, so "3_ford_mustang" sits in level 3. Keep that
 * prefix in step with the first argument when adding or moving rows.
 */
public class CarImageSeeder extends AnswerDao {

    /**
     * The database handle goes straight to the base class. This class keeps no state of its own,
     * so every write goes through AnswerDao.
     */
    public CarImageSeeder(SQLiteDatabase db) {
        super(db);
    }

    /**
     * Runs every addEntry call once, top to bottom, with no check for rows that already exist. Any
     * effect of calling it twice depends on AnswerDao.insert, not on this method.
     */
    @Override
    public void populate() {
        // Rows are grouped by name, and within a name the third argument counts up from 1, to at
        // most 5 in this list. The last argument rises by one for each rank, so a name's values
        // form a run. For example, 3_ford_mustang runs from 2131165555 at rank 1 to 2131165559 at
        // rank 5. Copy that pattern for a new name rather than reusing another name's values.
        addEntry(3, "3_ford_mustang", 1, 2131165555);
        addEntry(3, "3_ford_mustang", 2, 2131165556);
        addEntry(3, "3_ford_mustang", 3, 2131165557);
        addEntry(3, "3_ford_mustang", 4, 2131165558);
        addEntry(3, "3_ford_mustang", 5, 2131165559);
        addEntry(3, "3_ford_model_t", 1, 2131165546);
        addEntry(3, "3_ford_model_t", 2, 2131165547);
        addEntry(3, "3_ford_model_t", 3, 2131165548);
        addEntry(3, "3_ford_model_t", 4, 2131165549);
        addEntry(3, "3_volkswagen_golf", 1, 2131165911);
        addEntry(3, "3_volkswagen_golf", 2, 2131165912);
        addEntry(3, "3_volkswagen_golf", 3, 2131165913);
        addEntry(3, "3_volkswagen_golf", 4, 2131165914);
        addEntry(3, "3_volkswagen_golf", 5, 2131165915);
        addEntry(3, "3_mitsubishi_lancer", 1, 2131165826);
        addEntry(3, "3_mitsubishi_lancer", 2, 2131165827);
        addEntry(3, "3_mitsubishi_lancer", 3, 2131165828);
        addEntry(3, "3_mitsubishi_lancer", 4, 2131165829);
        addEntry(3, "3_dodge_viper", 1, 2131165505);
        addEntry(3, "3_dodge_viper", 2, 2131165506);
        addEntry(3, "3_dodge_viper", 3, 2131165507);
        addEntry(3, "3_dodge_viper", 4, 2131165508);
        addEntry(3, "3_jaguar_x_type", 1, 2131165601);
        addEntry(3, "3_jaguar_x_type", 2, 2131165602);
        addEntry(3, "3_jaguar_x_type", 3, 2131165603);
        addEntry(3, "3_jaguar_x_type", 4, 2131165604);
        addEntry(3, "3_toyota_prius", 1, 2131165901);
        addEntry(3, "3_toyota_prius", 2, 2131165902);
        addEntry(3, "3_toyota_prius", 3, 2131165903);
        addEntry(3, "3_toyota_prius", 4, 2131165904);
        addEntry(3, "3_toyota_prius", 5, 2131165905);
        addEntry(3, "3_hummer_h1", 1, 2131165586);
        addEntry(3, "3_hummer_h1", 2, 2131165587);
        addEntry(3, "3_hummer_h1", 3, 2131165588);
        addEntry(3, "3_hummer_h1", 4, 2131165589);
        addEntry(3, "3_jeep_grand_cherokee", 1, 2131165606);
        addEntry(3, "3_jeep_grand_cherokee", 2, 2131165607);
        addEntry(3, "3_jeep_grand_cherokee", 3, 2131165608);
        addEntry(3, "3_jeep_grand_cherokee", 4, 2131165609);
        addEntry(3, "3_renault_laguna", 1, 2131165857);
        addEntry(3, "3_renault_laguna", 2, 2131165858);
        addEntry(3, "3_renault_laguna", 3, 2131165859);
        addEntry(3, "3_renault_laguna", 4, 2131165860);
        addEntry(3, "3_renault_laguna", 5, 2131165861);
        addEntry(3, "3_ford_escape", 1, 2131165529);
        addEntry(3, "3_ford_escape", 2, 2131165530);
        addEntry(3, "3_ford_escape", 3, 2131165531);
        addEntry(3, "3_ford_escape", 4, 2131165532);
        addEntry(3, "3_mini_cooper", 1, 2131165818);
        addEntry(3, "3_mini_cooper", 2, 2131165819);
        addEntry(3, "3_mini_cooper", 3, 2131165820);
        addEntry(3, "3_mini_cooper", 4, 2131165821);
        addEntry(3, "3_volvo_s40", 1, 2131165920);
        addEntry(3, "3_volvo_s40", 2, 2131165921);
        addEntry(3, "3_volvo_s40", 3, 2131165922);
        addEntry(3, "3_volvo_s40", 4, 2131165923);
        addEntry(3, "3_volvo_s40", 5, 2131165924);
        addEntry(3, "3_honda_accord", 1, 2131165566);
        addEntry(3, "3_honda_accord", 2, 2131165567);
        addEntry(3, "3_honda_accord", 3, 2131165568);
        addEntry(3, "3_honda_accord", 4, 2131165569);
        addEntry(3, "3_chevrolet_corvette", 1, 2131165462);
        addEntry(3, "3_chevrolet_corvette", 2, 2131165463);
        addEntry(3, "3_chevrolet_corvette", 3, 2131165464);
        addEntry(3, "3_chevrolet_corvette", 4, 2131165465);
        addEntry(3, "3_ford_escort", 1, 2131165533);
        addEntry(3, "3_ford_escort", 2, 2131165534);
        addEntry(3, "3_ford_escort", 3, 2131165535);
        addEntry(3, "3_ford_escort", 4, 2131165536);
        addEntry(3, "3_porsche_911", 1, 2131165848);
        addEntry(3, "3_porsche_911", 2, 2131165849);
        addEntry(3, "3_porsche_911", 3, 2131165850);
        addEntry(3, "3_porsche_911", 4, 2131165851);
        addEntry(3, "3_toyota_corolla", 1, 2131165893);
        addEntry(3, "3_toyota_corolla", 2, 2131165894);
        addEntry(3, "3_toyota_corolla", 3, 2131165895);
        addEntry(3, "3_toyota_corolla", 4, 2131165896);
        addEntry(3, "3_skoda_fabia", 1, 2131165878);
        addEntry(3, "3_skoda_fabia", 2, 2131165879);
        addEntry(3, "3_skoda_fabia", 3, 2131165880);
        addEntry(3, "3_skoda_fabia", 4, 2131165881);
        addEntry(3, "3_chrysler_pt_cruiser", 1, 2131165475);
        addEntry(3, "3_chrysler_pt_cruiser", 2, 2131165476);
        addEntry(3, "3_chrysler_pt_cruiser", 3, 2131165477);
        addEntry(3, "3_chrysler_pt_cruiser", 4, 2131165478);
        addEntry(3, "3_volkswagen_beetle", 1, 2131165906);
        addEntry(3, "3_volkswagen_beetle", 2, 2131165907);
        addEntry(3, "3_volkswagen_beetle", 3, 2131165908);
        addEntry(3, "3_volkswagen_beetle", 4, 2131165909);
        addEntry(3, "3_volkswagen_beetle", 5, 2131165910);
        addEntry(3, "3_ferrari_enzo", 1, 2131165513);
        addEntry(3, "3_ferrari_enzo", 2, 2131165514);
        addEntry(3, "3_ferrari_enzo", 3, 2131165515);
        addEntry(3, "3_ferrari_enzo", 4, 2131165516);
        addEntry(3, "3_ford_focus", 1, 2131165537);
        addEntry(3, "3_ford_focus", 2, 2131165538);
        addEntry(3, "3_ford_focus", 3, 2131165539);
        addEntry(3, "3_ford_focus", 4, 2131165540);
        addEntry(3, "3_ford_focus", 5, 2131165541);
        addEntry(3, "3_honda_jazz", 1, 2131165578);
        addEntry(3, "3_honda_jazz", 2, 2131165579);
        addEntry(3, "3_honda_jazz", 3, 2131165580);
        addEntry(3, "3_honda_jazz", 4, 2131165581);
        addEntry(3, "3_audi_a8", 1, 2131165437);
        addEntry(3, "3_audi_a8", 2, 2131165438);
        addEntry(3, "3_audi_a8", 3, 2131165439);
        addEntry(3, "3_audi_a8", 4, 2131165440);
        // From here the first argument is 5 and the names carry a "5_" prefix with one word or
        // joined words after it, such as 5_alfa_romeo. Groups here hold three or four rows, so
        // counts differ per name.
        addEntry(5, "5_ford", 1, 2131165663);
        addEntry(5, "5_ford", 2, 2131165664);
        addEntry(5, "5_ford", 3, 2131165665);
        addEntry(5, "5_ford", 4, 2131165666);
        addEntry(5, "5_skoda", 1, 2131165791);
        addEntry(5, "5_skoda", 2, 2131165792);
        addEntry(5, "5_skoda", 3, 2131165793);
        addEntry(5, "5_skoda", 4, 2131165794);
        addEntry(5, "5_fiat", 1, 2131165660);
        addEntry(5, "5_fiat", 2, 2131165661);
        addEntry(5, "5_fiat", 3, 2131165662);
        addEntry(5, "5_dacia", 1, 2131165649);
        addEntry(5, "5_dacia", 2, 2131165650);
        addEntry(5, "5_dacia", 3, 2131165651);
        addEntry(5, "5_dacia", 4, 2131165652);
        addEntry(5, "5_lancia", 1, 2131165716);
        addEntry(5, "5_lancia", 2, 2131165717);
        addEntry(5, "5_lancia", 3, 2131165718);
        addEntry(5, "5_lancia", 4, 2131165719);
        addEntry(5, "5_bmw", 1, 2131165645);
        addEntry(5, "5_bmw", 2, 2131165646);
        addEntry(5, "5_bmw", 3, 2131165647);
        addEntry(5, "5_bmw", 4, 2131165648);
        addEntry(5, "5_aston_martin", 1, 2131165641);
        addEntry(5, "5_aston_martin", 2, 2131165642);
        addEntry(5, "5_aston_martin", 3, 2131165643);
        addEntry(5, "5_aston_martin", 4, 2131165644);
        addEntry(5, "5_ferrari", 1, 2131165656);
        addEntry(5, "5_ferrari", 2, 2131165657);
        addEntry(5, "5_ferrari", 3, 2131165658);
        addEntry(5, "5_ferrari", 4, 2131165659);
        addEntry(5, "5_kia", 1, 2131165709);
        addEntry(5, "5_kia", 2, 2131165710);
        addEntry(5, "5_kia", 3, 2131165711);
        addEntry(5, "5_kia", 4, 2131165712);
        addEntry(5, "5_mini", 1, 2131165751);
        addEntry(5, "5_mini", 2, 2131165752);
        addEntry(5, "5_mini", 3, 2131165753);
        addEntry(5, "5_mini", 4, 2131165754);
        addEntry(5, "5_alfa_romeo", 1, 2131165637);
        addEntry(5, "5_alfa_romeo", 2, 2131165638);
        addEntry(5, "5_alfa_romeo", 3, 2131165639);
        addEntry(5, "5_alfa_romeo", 4, 2131165640);
        addEntry(5, "5_land_rover", 1, 2131165720);
        addEntry(5, "5_land_rover", 2, 2131165721);
        addEntry(5, "5_land_rover", 3, 2131165722);
        addEntry(5, "5_land_rover", 4, 2131165723);
        addEntry(5, "5_rover", 1, 2131165779);
        addEntry(5, "5_rover", 2, 2131165780);
        addEntry(5, "5_rover", 3, 2131165781);
        addEntry(5, "5_rover", 4, 2131165782);
        addEntry(5, "5_maserati", 1, 2131165739);
        addEntry(5, "5_maserati", 2, 2131165740);
        addEntry(5, "5_maserati", 3, 2131165741);
        addEntry(5, "5_maserati", 4, 2131165742);
        addEntry(5, "5_jeep", 1, 2131165706);
        addEntry(5, "5_jeep", 2, 2131165707);
        addEntry(5, "5_jeep", 3, 2131165708);
        addEntry(5, "5_lamborghini", 1, 2131165713);
        addEntry(5, "5_lamborghini", 2, 2131165714);
        addEntry(5, "5_lamborghini", 3, 2131165715);
        addEntry(5, "5_nissan", 1, 2131165755);
        addEntry(5, "5_nissan", 2, 2131165756);
        addEntry(5, "5_nissan", 3, 2131165757);
        addEntry(5, "5_volvo", 1, 2131165795);
        addEntry(5, "5_volvo", 2, 2131165796);
        addEntry(5, "5_volvo", 3, 2131165797);
        addEntry(5, "5_volvo", 4, 2131165798);
        addEntry(5, "5_rolls_royce", 1, 2131165775);
        addEntry(5, "5_rolls_royce", 2, 2131165776);
        addEntry(5, "5_rolls_royce", 3, 2131165777);
        addEntry(5, "5_rolls_royce", 4, 2131165778);
        addEntry(5, "5_lotus", 1, 2131165728);
        addEntry(5, "5_lotus", 2, 2131165729);
        addEntry(5, "5_lotus", 3, 2131165730);
        addEntry(5, "5_porsche", 1, 2131165768);
        addEntry(5, "5_porsche", 2, 2131165769);
        addEntry(5, "5_porsche", 3, 2131165770);
        addEntry(5, "5_porsche", 4, 2131165771);
        addEntry(5, "5_proton", 1, 2131165772);
        addEntry(5, "5_proton", 2, 2131165773);
        addEntry(5, "5_proton", 3, 2131165774);
        addEntry(5, "5_plymouth", 1, 2131165765);
        addEntry(5, "5_plymouth", 2, 2131165766);
        addEntry(5, "5_plymouth", 3, 2131165767);
        addEntry(5, "5_isuzu", 1, 2131165699);
        addEntry(5, "5_isuzu", 2, 2131165700);
        addEntry(5, "5_isuzu", 3, 2131165701);
        addEntry(5, "5_isuzu", 4, 2131165702);
        addEntry(5, "5_iveco", 1, 2131165703);
        addEntry(5, "5_iveco", 2, 2131165704);
        addEntry(5, "5_iveco", 3, 2131165705);
        // Level 7 rows start here. Some names, such as 7_bugatti_veyron and 7_kia_carnival, go up
        // to rank 5, and the rest stop at 4.
        addEntry(7, "7_bugatti_veyron", 1, 2131165449);
        addEntry(7, "7_bugatti_veyron", 2, 2131165450);
        addEntry(7, "7_bugatti_veyron", 3, 2131165451);
        addEntry(7, "7_bugatti_veyron", 4, 2131165452);
        addEntry(7, "7_bugatti_veyron", 5, 2131165453);
        addEntry(7, "7_mazda_mx5", 1, 2131165809);
        addEntry(7, "7_mazda_mx5", 2, 2131165810);
        addEntry(7, "7_mazda_mx5", 3, 2131165811);
        addEntry(7, "7_mazda_mx5", 4, 2131165812);
        addEntry(7, "7_mazda_mx5", 5, 2131165813);
        addEntry(7, "7_honda_legend", 1, 2131165582);
        addEntry(7, "7_honda_legend", 2, 2131165583);
        addEntry(7, "7_honda_legend", 3, 2131165584);
        addEntry(7, "7_honda_legend", 4, 2131165585);
        addEntry(7, "7_citroen_2cv", 1, 2131165479);
        addEntry(7, "7_citroen_2cv", 2, 2131165480);
        addEntry(7, "7_citroen_2cv", 3, 2131165481);
        addEntry(7, "7_citroen_2cv", 4, 2131165482);
        addEntry(7, "7_hyundai_santafe", 1, 2131165594);
        addEntry(7, "7_hyundai_santafe", 2, 2131165595);
        addEntry(7, "7_hyundai_santafe", 3, 2131165596);
        addEntry(7, "7_hyundai_santafe", 4, 2131165597);
        addEntry(7, "7_mitsubishi_colt", 1, 2131165822);
        addEntry(7, "7_mitsubishi_colt", 2, 2131165823);
        addEntry(7, "7_mitsubishi_colt", 3, 2131165824);
        addEntry(7, "7_mitsubishi_colt", 4, 2131165825);
        addEntry(7, "7_ford_ranger", 1, 2131165560);
        addEntry(7, "7_ford_ranger", 2, 2131165561);
        addEntry(7, "7_ford_ranger", 3, 2131165562);
        addEntry(7, "7_ford_ranger", 4, 2131165563);
        addEntry(7, "7_pontiac_firebird", 1, 2131165840);
        addEntry(7, "7_pontiac_firebird", 2, 2131165841);
        addEntry(7, "7_pontiac_firebird", 3, 2131165842);
        addEntry(7, "7_pontiac_firebird", 4, 2131165843);
        addEntry(7, "7_volkswagen_passat", 1, 2131165916);
        addEntry(7, "7_volkswagen_passat", 2, 2131165917);
        addEntry(7, "7_volkswagen_passat", 3, 2131165918);
        addEntry(7, "7_volkswagen_passat", 4, 2131165919);
        addEntry(7, "7_aston_martin_db5", 1, 2131165428);
        addEntry(7, "7_aston_martin_db5", 2, 2131165429);
        addEntry(7, "7_aston_martin_db5", 3, 2131165430);
        addEntry(7, "7_aston_martin_db5", 4, 2131165431);
        addEntry(7, "7_lincoln_navigator", 1, 2131165629);
        addEntry(7, "7_lincoln_navigator", 2, 2131165630);
        addEntry(7, "7_lincoln_navigator", 3, 2131165631);
        addEntry(7, "7_lincoln_navigator", 4, 2131165632);
        addEntry(7, "7_chevrolet_camaro", 1, 2131165458);
        addEntry(7, "7_chevrolet_camaro", 2, 2131165459);
        addEntry(7, "7_chevrolet_camaro", 3, 2131165460);
        addEntry(7, "7_chevrolet_camaro", 4, 2131165461);
        addEntry(7, "7_bmw_z3", 1, 2131165445);
        addEntry(7, "7_bmw_z3", 2, 2131165446);
        addEntry(7, "7_bmw_z3", 3, 2131165447);
        addEntry(7, "7_bmw_z3", 4, 2131165448);
        addEntry(7, "7_kia_carnival", 1, 2131165610);
        addEntry(7, "7_kia_carnival", 2, 2131165611);
        addEntry(7, "7_kia_carnival", 3, 2131165612);
        addEntry(7, "7_kia_carnival", 4, 2131165613);
        addEntry(7, "7_kia_carnival", 5, 2131165614);
        addEntry(7, "7_subaru_legacy", 1, 2131165883);
        addEntry(7, "7_subaru_legacy", 2, 2131165884);
        addEntry(7, "7_subaru_legacy", 3, 2131165885);
        addEntry(7, "7_subaru_legacy", 4, 2131165886);
        addEntry(7, "7_ford_mondeo", 1, 2131165550);
        addEntry(7, "7_ford_mondeo", 2, 2131165551);
        addEntry(7, "7_ford_mondeo", 3, 2131165552);
        addEntry(7, "7_ford_mondeo", 4, 2131165553);
        addEntry(7, "7_ford_mondeo", 5, 2131165554);
        addEntry(7, "7_hyundai_i30", 1, 2131165590);
        addEntry(7, "7_hyundai_i30", 2, 2131165591);
        addEntry(7, "7_hyundai_i30", 3, 2131165592);
        addEntry(7, "7_hyundai_i30", 4, 2131165593);
        addEntry(7, "7_nissan_tiida", 1, 2131165835);
        addEntry(7, "7_nissan_tiida", 2, 2131165836);
        addEntry(7, "7_nissan_tiida", 3, 2131165837);
        addEntry(7, "7_nissan_tiida", 4, 2131165838);
        addEntry(7, "7_toyota_camry", 1, 2131165889);
        addEntry(7, "7_toyota_camry", 2, 2131165890);
        addEntry(7, "7_toyota_camry", 3, 2131165891);
        addEntry(7, "7_toyota_camry", 4, 2131165892);
        addEntry(7, "7_toyota_hilux", 1, 2131165897);
        addEntry(7, "7_toyota_hilux", 2, 2131165898);
        addEntry(7, "7_toyota_hilux", 3, 2131165899);
        addEntry(7, "7_toyota_hilux", 4, 2131165900);
        addEntry(7, "7_citroen_xsara", 1, 2131165487);
        addEntry(7, "7_citroen_xsara", 2, 2131165488);
        addEntry(7, "7_citroen_xsara", 3, 2131165489);
        addEntry(7, "7_citroen_xsara", 4, 2131165490);
        addEntry(7, "7_audi_80", 1, 2131165432);
        addEntry(7, "7_audi_80", 2, 2131165433);
        addEntry(7, "7_audi_80", 3, 2131165434);
        addEntry(7, "7_audi_80", 4, 2131165435);
        addEntry(7, "7_audi_80", 5, 2131165436);
        addEntry(7, "7_nissan_leaf", 1, 2131165831);
        addEntry(7, "7_nissan_leaf", 2, 2131165832);
        addEntry(7, "7_nissan_leaf", 3, 2131165833);
        addEntry(7, "7_nissan_leaf", 4, 2131165834);
        addEntry(7, "7_seat_ibiza", 1, 2131165872);
        addEntry(7, "7_seat_ibiza", 2, 2131165873);
        addEntry(7, "7_seat_ibiza", 3, 2131165874);
        addEntry(7, "7_seat_ibiza", 4, 2131165875);
        addEntry(7, "7_seat_ibiza", 5, 2131165876);
        addEntry(7, "7_kia_magnetis", 1, 2131165615);
        addEntry(7, "7_kia_magnetis", 2, 2131165616);
        addEntry(7, "7_kia_magnetis", 3, 2131165617);
        addEntry(7, "7_kia_magnetis", 4, 2131165618);
        // Level 11 rows start here. Names keep the spelling used in the call, for example
        // 11_mc_larenf1 and 11_rollsroyce_phantom. Anything that looks rows up by name must use
        // the same text.
        addEntry(11, "11_ferrari_california", 1, 2131165509);
        addEntry(11, "11_ferrari_california", 2, 2131165510);
        addEntry(11, "11_ferrari_california", 3, 2131165511);
        addEntry(11, "11_ferrari_california", 4, 2131165512);
        addEntry(11, "11_ford_crown_victoria", 1, 2131165525);
        addEntry(11, "11_ford_crown_victoria", 2, 2131165526);
        addEntry(11, "11_ford_crown_victoria", 3, 2131165527);
        addEntry(11, "11_ford_crown_victoria", 4, 2131165528);
        addEntry(11, "11_delorean_dmc12", 1, 2131165496);
        addEntry(11, "11_delorean_dmc12", 2, 2131165497);
        addEntry(11, "11_delorean_dmc12", 3, 2131165498);
        addEntry(11, "11_delorean_dmc12", 4, 2131165499);
        addEntry(11, "11_fiat_barchetta", 1, 2131165517);
        addEntry(11, "11_fiat_barchetta", 2, 2131165518);
        addEntry(11, "11_fiat_barchetta", 3, 2131165519);
        addEntry(11, "11_fiat_barchetta", 4, 2131165520);
        addEntry(11, "11_lotus_elise", 1, 2131165799);
        addEntry(11, "11_lotus_elise", 2, 2131165800);
        addEntry(11, "11_lotus_elise", 3, 2131165801);
        addEntry(11, "11_lotus_elise", 4, 2131165802);
        addEntry(11, "11_bentley_continental", 1, 2131165441);
        addEntry(11, "11_bentley_continental", 2, 2131165442);
        addEntry(11, "11_bentley_continental", 3, 2131165443);
        addEntry(11, "11_bentley_continental", 4, 2131165444);
        addEntry(11, "11_honda_crv", 1, 2131165574);
        addEntry(11, "11_honda_crv", 2, 2131165575);
        addEntry(11, "11_honda_crv", 3, 2131165576);
        addEntry(11, "11_honda_crv", 4, 2131165577);
        addEntry(11, "11_lincoln_aviator", 1, 2131165625);
        addEntry(11, "11_lincoln_aviator", 2, 2131165626);
        addEntry(11, "11_lincoln_aviator", 3, 2131165627);
        addEntry(11, "11_lincoln_aviator", 4, 2131165628);
        addEntry(11, "11_lancia_thesis", 1, 2131165620);
        addEntry(11, "11_lancia_thesis", 2, 2131165621);
        addEntry(11, "11_lancia_thesis", 3, 2131165622);
        addEntry(11, "11_lancia_thesis", 4, 2131165623);
        addEntry(11, "11_lancia_thesis", 5, 2131165624);
        addEntry(11, "11_mc_larenf1", 1, 2131165814);
        addEntry(11, "11_mc_larenf1", 2, 2131165815);
        addEntry(11, "11_mc_larenf1", 3, 2131165816);
        addEntry(11, "11_mc_larenf1", 4, 2131165817);
        addEntry(11, "11_honda_civic", 1, 2131165570);
        addEntry(11, "11_honda_civic", 2, 2131165571);
        addEntry(11, "11_honda_civic", 3, 2131165572);
        addEntry(11, "11_honda_civic", 4, 2131165573);
        addEntry(11, "11_ford_ka", 1, 2131165542);
        addEntry(11, "11_ford_ka", 2, 2131165543);
        addEntry(11, "11_ford_ka", 3, 2131165544);
        addEntry(11, "11_ford_ka", 4, 2131165545);
        addEntry(11, "11_chevrolet_impala", 1, 2131165466);
        addEntry(11, "11_chevrolet_impala", 2, 2131165467);
        addEntry(11, "11_chevrolet_impala", 3, 2131165468);
        addEntry(11, "11_chevrolet_impala", 4, 2131165469);
        addEntry(11, "11_rollsroyce_phantom", 1, 2131165862);
        addEntry(11, "11_rollsroyce_phantom", 2, 2131165863);
        addEntry(11, "11_rollsroyce_phantom", 3, 2131165864);
        addEntry(11, "11_rollsroyce_phantom", 4, 2131165865);
        addEntry(11, "11_maserati_bora", 1, 2131165804);
        addEntry(11, "11_maserati_bora", 2, 2131165805);
        addEntry(11, "11_maserati_bora", 3, 2131165806);
        addEntry(11, "11_maserati_bora", 4, 2131165807);
        addEntry(11, "11_proton_wira", 1, 2131165853);
        addEntry(11, "11_proton_wira", 2, 2131165854);
        addEntry(11, "11_proton_wira", 3, 2131165855);
        addEntry(11, "11_proton_wira", 4, 2131165856);
        addEntry(11, "11_saab_900", 1, 2131165868);
        addEntry(11, "11_saab_900", 2, 2131165869);
        addEntry(11, "11_saab_900", 3, 2131165870);
        addEntry(11, "11_saab_900", 4, 2131165871);
        addEntry(11, "11_fiat_croma", 1, 2131165521);
        addEntry(11, "11_fiat_croma", 2, 2131165522);
        addEntry(11, "11_fiat_croma", 3, 2131165523);
        addEntry(11, "11_fiat_croma", 4, 2131165524);
        addEntry(11, "11_buick_lacrosse", 1, 2131165454);
        addEntry(11, "11_buick_lacrosse", 2, 2131165455);
        addEntry(11, "11_buick_lacrosse", 3, 2131165456);
        addEntry(11, "11_buick_lacrosse", 4, 2131165457);
        addEntry(11, "11_citroen_xm", 1, 2131165483);
        addEntry(11, "11_citroen_xm", 2, 2131165484);
        addEntry(11, "11_citroen_xm", 3, 2131165485);
        addEntry(11, "11_citroen_xm", 4, 2131165486);
        addEntry(11, "11_chrysler_newyorker", 1, 2131165471);
        addEntry(11, "11_chrysler_newyorker", 2, 2131165472);
        addEntry(11, "11_chrysler_newyorker", 3, 2131165473);
        addEntry(11, "11_chrysler_newyorker", 4, 2131165474);
        addEntry(11, "11_pontiac_transam", 1, 2131165844);
        addEntry(11, "11_pontiac_transam", 2, 2131165845);
        addEntry(11, "11_pontiac_transam", 3, 2131165846);
        addEntry(11, "11_pontiac_transam", 4, 2131165847);
        addEntry(11, "11_daewoo_leganza", 1, 2131165492);
        addEntry(11, "11_daewoo_leganza", 2, 2131165493);
        addEntry(11, "11_daewoo_leganza", 3, 2131165494);
        addEntry(11, "11_daewoo_leganza", 4, 2131165495);
        addEntry(11, "11_alfa_romeo_33", 1, 2131165423);
        addEntry(11, "11_alfa_romeo_33", 2, 2131165424);
        addEntry(11, "11_alfa_romeo_33", 3, 2131165425);
        addEntry(11, "11_alfa_romeo_33", 4, 2131165426);
        addEntry(11, "11_dodge_challenger", 1, 2131165501);
        addEntry(11, "11_dodge_challenger", 2, 2131165502);
        addEntry(11, "11_dodge_challenger", 3, 2131165503);
        addEntry(11, "11_dodge_challenger", 4, 2131165504);
        // Level 13 rows start here and run to the end of the method. As in level 5, the part after
        // the prefix is a single word such as 13_ac, and some groups, such as 13_eagle and
        // 13_peterbilt, stop at rank 3.
        addEntry(13, "13_saab", 1, 2131165783);
        addEntry(13, "13_saab", 2, 2131165784);
        addEntry(13, "13_saab", 3, 2131165785);
        addEntry(13, "13_saab", 4, 2131165786);
        addEntry(13, "13_ac", 1, 2131165633);
        addEntry(13, "13_ac", 2, 2131165634);
        addEntry(13, "13_ac", 3, 2131165635);
        addEntry(13, "13_ac", 4, 2131165636);
        addEntry(13, "13_eagle", 1, 2131165653);
        addEntry(13, "13_eagle", 2, 2131165654);
        addEntry(13, "13_eagle", 3, 2131165655);
        addEntry(13, "13_freightliner", 1, 2131165667);
        addEntry(13, "13_freightliner", 2, 2131165668);
        addEntry(13, "13_freightliner", 3, 2131165669);
        addEntry(13, "13_freightliner", 4, 2131165670);
        addEntry(13, "13_fso", 1, 2131165671);
        addEntry(13, "13_fso", 2, 2131165672);
        addEntry(13, "13_fso", 3, 2131165673);
        addEntry(13, "13_fso", 4, 2131165674);
        addEntry(13, "13_geo", 1, 2131165675);
        addEntry(13, "13_geo", 2, 2131165676);
        addEntry(13, "13_geo", 3, 2131165677);
        addEntry(13, "13_geo", 4, 2131165678);
        addEntry(13, "13_gmc", 1, 2131165679);
        addEntry(13, "13_gmc", 2, 2131165680);
        addEntry(13, "13_gmc", 3, 2131165681);
        addEntry(13, "13_gmc", 4, 2131165682);
        addEntry(13, "13_hino", 1, 2131165683);
        addEntry(13, "13_hino", 2, 2131165684);
        addEntry(13, "13_hino", 3, 2131165685);
        addEntry(13, "13_hino", 4, 2131165686);
        addEntry(13, "13_hummer", 1, 2131165687);
        addEntry(13, "13_hummer", 2, 2131165688);
        addEntry(13, "13_hummer", 3, 2131165689);
        addEntry(13, "13_hummer", 4, 2131165690);
        addEntry(13, "13_ikco", 1, 2131165691);
        addEntry(13, "13_ikco", 2, 2131165692);
        addEntry(13, "13_ikco", 3, 2131165693);
        addEntry(13, "13_ikco", 4, 2131165694);
        addEntry(13, "13_innocenti", 1, 2131165695);
        addEntry(13, "13_innocenti", 2, 2131165696);
        addEntry(13, "13_innocenti", 3, 2131165697);
        addEntry(13, "13_innocenti", 4, 2131165698);
        addEntry(13, "13_ldv", 1, 2131165724);
        addEntry(13, "13_ldv", 2, 2131165725);
        addEntry(13, "13_ldv", 3, 2131165726);
        addEntry(13, "13_ldv", 4, 2131165727);
        addEntry(13, "13_luxgen", 1, 2131165731);
        addEntry(13, "13_luxgen", 2, 2131165732);
        addEntry(13, "13_luxgen", 3, 2131165733);
        addEntry(13, "13_luxgen", 4, 2131165734);
        addEntry(13, "13_man", 1, 2131165735);
        addEntry(13, "13_man", 2, 2131165736);
        addEntry(13, "13_man", 3, 2131165737);
        addEntry(13, "13_man", 4, 2131165738);
        addEntry(13, "13_merkur", 1, 2131165743);
        addEntry(13, "13_merkur", 2, 2131165744);
        addEntry(13, "13_merkur", 3, 2131165745);
        addEntry(13, "13_merkur", 4, 2131165746);
        addEntry(13, "13_mg", 1, 2131165747);
        addEntry(13, "13_mg", 2, 2131165748);
        addEntry(13, "13_mg", 3, 2131165749);
        addEntry(13, "13_mg", 4, 2131165750);
        addEntry(13, "13_panoz", 1, 2131165758);
        addEntry(13, "13_panoz", 2, 2131165759);
        addEntry(13, "13_panoz", 3, 2131165760);
        addEntry(13, "13_panoz", 4, 2131165761);
        addEntry(13, "13_peterbilt", 1, 2131165762);
        addEntry(13, "13_peterbilt", 2, 2131165763);
        addEntry(13, "13_peterbilt", 3, 2131165764);
        addEntry(13, "13_scion", 1, 2131165787);
        addEntry(13, "13_scion", 2, 2131165788);
        addEntry(13, "13_scion", 3, 2131165789);
        addEntry(13, "13_scion", 4, 2131165790);

    }

    // Builds one entry from the given values and hands it to the base class for storing.
    private void addEntry(int levelId, String name, int rank, int image) {
        // A new PlayerStats is built for each call, so rows never share an object. The setters map
        // the arguments as follows: levelId to setScore, name to setName, rank to setRank, image
        // to setStars. Code that reads these rows back must use those same fields.
        PlayerStats playerStats = new PlayerStats();
        // The level number is stored through setScore, and the name prefix repeats that same
        // number.
        playerStats.setScore(levelId);
        playerStats.setName(name);
        playerStats.setRank(rank);
        // The image argument is stored through setStars unchanged. No range or null check applies,
        // because it is a plain int.
        playerStats.setStars(image);
        // Insertion happens here, once per call and in call order. Nothing in this class catches a
        // failure, so any exception from insert stops populate partway through, and rows already
        // written stay as they are.
        insert(playerStats);
    }

}
