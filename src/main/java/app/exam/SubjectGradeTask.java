package app.exam;

/**
 * Task that posts date, menu code, subject code and grade to the host callback.
 *
 * Runs host.callback.subjectGrade(selectedDate, menuCD, subjCode, grade) if callback is not null.
 */
public final class SubjectGradeTask implements Runnable {
    public final Host host;
    public final String selectedDate;
    public final String menuCD;
    public final String subjCode;
    public final String grade;

    public SubjectGradeTask(Host host, String selectedDate, String menuCD, String subjCode, String grade) {
        this.host = host;
        this.selectedDate = selectedDate;
        this.menuCD = menuCD;
        this.subjCode = subjCode;
        this.grade = grade;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call use one consistent reference.
        Callback2 callback = host.callback;
        if (callback != null) {
            // All four arguments are Strings, so only their order keeps date, menu, subject and
            // grade apart.
            callback.subjectGrade(selectedDate, menuCD, subjCode, grade);
        }
    }
}
