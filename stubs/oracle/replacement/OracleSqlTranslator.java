/*
 * Part of the Oracle replacement (the stand-in for the Oracle database that lets the legacy
 * DAOs run against H2 in Oracle mode); not the project's own code.
 *
 * H2 (MODE=Oracle) runs neither Oracle's old outer-join marker "(+)" nor hierarchical queries
 * (START WITH / CONNECT BY PRIOR, LEVEL, ORDER SIBLINGS BY). The DAOs keep their SQL as written;
 * the replacement's JDBC connection passes every statement through translate(String) before it
 * prepares it.
 *
 *  - (+) joins become LEFT OUTER JOINs. The FROM items of the query block are kept in their order,
 *    except that an optional table (the one whose columns carry (+)) is placed right after the
 *    tables its join conditions refer to; every condition carrying (+) on that table (join
 *    conditions and constant filters such as B.USE_FL(+) = 'Y' or B.X(+) = ?) goes into its ON
 *    clause, all other conditions stay in WHERE.
 *  - A hierarchical query block becomes a recursive query (WITH RECURSIVE, which H2 accepts inside
 *    derived tables and subqueries). Its rows carry LEVEL as a real column named LEVEL and a sort
 *    path HPATH__ (one zero-padded sibling rank per level, the rank following ORDER SIBLINGS BY,
 *    with Oracle's default NULL placement), so that ORDER BY HPATH__ gives Oracle's depth-first
 *    order. As in Oracle, join conditions (conditions with (+) or naming two FROM items) apply
 *    before the tree is built, START WITH picks the roots and the other WHERE conditions filter
 *    the rows after it is built. H2 wants the column list of a recursive query spelled out, so
 *    over a table the recursion carries H2's _ROWID_ (and the PRIOR columns) and the rows are
 *    joined back by it; over a derived table it carries the columns named in that table's select
 *    list; over a join it first turns the join into such a derived table (X.col as X__col).
 *  - Moving conditions moves their ? parameters. Every ? is therefore numbered (?1, ?2, ... by its
 *    position in the original text, which H2 accepts); when the translated text still has them in
 *    the original order they are written back as plain ?. The caller binds parameters exactly as
 *    for the original statement.
 *
 * Only what the project's statements need is covered; anything else that holds (+) or CONNECT BY
 * and does not fit fails loudly with an IllegalArgumentException rather than running differently.
 */
package oracle.replacement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class OracleSqlTranslator {

    private static final Pattern PLUS_MARK = Pattern.compile("\\(\\s*\\+\\s*\\)");
    private static final Pattern CONNECT_BY = Pattern.compile("CONNECT\\s+BY", Pattern.CASE_INSENSITIVE);

    /** Width of one level of the sort path. */
    private static final int RANK_WIDTH = 10;
    /** Depth guard against loops in the data (Oracle would raise ORA-01436 there). */
    private static final int MAX_LEVEL = 400;

    private OracleSqlTranslator() {
    }

    /**
     * Returns sql unchanged when it holds neither "(+)" nor "CONNECT BY" (nor does so only inside
     * literals or comments); otherwise one statement that H2 in Oracle mode runs with the same
     * result and the same ? parameter binding.
     *
     * @throws IllegalArgumentException when the statement uses these features in a way this
     *         translator does not handle
     */
    public static String translate(String sql) {
        if (sql == null) {
            return null;
        }
        if (!PLUS_MARK.matcher(sql).find() && !CONNECT_BY.matcher(sql).find()) {
            return sql;
        }
        try {
            Translation t = new Translation();
            List<Node> nodes = tree(tokenize(sql, new int[] {0}));
            String out = t.translateSeq(nodes, false);
            if (!t.changed) {
                return sql;
            }
            return finishParameters(out);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(e.getMessage() + " -- in SQL: " + sql, e);
        }
    }

    // ------------------------------------------------------------------ tokens and tree

    private enum Kind { WS, COMMENT, STR, QID, WORD, NUM, PARAM, PLUS, COMMA, DOT, OP, GROUP }

    private static final class Node {
        final Kind kind;
        final String text;
        final int param;              // PARAM: 1-based position in the original statement
        List<Node> children;          // GROUP: content between the parentheses
        String content;               // GROUP: translated content

        Node(Kind kind, String text, int param) {
            this.kind = kind;
            this.text = text;
            this.param = param;
        }

        boolean sig() {
            return kind != Kind.WS && kind != Kind.COMMENT;
        }

        boolean is(String word) {
            return kind == Kind.WORD && text.equalsIgnoreCase(word);
        }

        boolean isOp(String op) {
            return kind == Kind.OP && text.equals(op);
        }
    }

    private static final class Tok {
        final Kind kind;
        final String text;
        final int param;

        Tok(Kind kind, String text, int param) {
            this.kind = kind;
            this.text = text;
            this.param = param;
        }
    }

    private static boolean wordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
    }

    /** counter[0] numbers plain ? parameters; an already numbered ?N keeps N. */
    private static List<Tok> tokenize(String s, int[] counter) {
        List<Tok> out = new ArrayList<>();
        int n = s.length();
        int i = 0;
        while (i < n) {
            char c = s.charAt(i);
            int j;
            if (Character.isWhitespace(c)) {
                j = i + 1;
                while (j < n && Character.isWhitespace(s.charAt(j))) {
                    j++;
                }
                out.add(new Tok(Kind.WS, s.substring(i, j), 0));
            } else if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*') {
                j = s.indexOf("*/", i + 2);
                j = j < 0 ? n : j + 2;
                out.add(new Tok(Kind.COMMENT, s.substring(i, j), 0));
            } else if (c == '-' && i + 1 < n && s.charAt(i + 1) == '-') {
                j = s.indexOf('\n', i);
                j = j < 0 ? n : j;
                out.add(new Tok(Kind.COMMENT, s.substring(i, j), 0));
            } else if (c == '\'' || c == '"') {
                j = i + 1;
                while (j < n) {
                    if (s.charAt(j) == c) {
                        if (j + 1 < n && s.charAt(j + 1) == c) {
                            j += 2;
                            continue;
                        }
                        break;
                    }
                    j++;
                }
                j = Math.min(j + 1, n);
                out.add(new Tok(c == '\'' ? Kind.STR : Kind.QID, s.substring(i, j), 0));
            } else if (c == '?') {
                j = i + 1;
                while (j < n && Character.isDigit(s.charAt(j))) {
                    j++;
                }
                int idx = j > i + 1 ? Integer.parseInt(s.substring(i + 1, j)) : ++counter[0];
                out.add(new Tok(Kind.PARAM, "?", idx));
            } else if (c == '(' && PLUS_MARK.matcher(s).region(i, n).lookingAt()) {
                java.util.regex.Matcher m = PLUS_MARK.matcher(s).region(i, n);
                m.lookingAt();
                j = m.end();
                out.add(new Tok(Kind.PLUS, s.substring(i, j), 0));
            } else if (c == '(' || c == ')') {
                j = i + 1;
                out.add(new Tok(Kind.OP, String.valueOf(c), 0));
            } else if (c == ',') {
                j = i + 1;
                out.add(new Tok(Kind.COMMA, ",", 0));
            } else if (c == '.' && !(i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
                j = i + 1;
                out.add(new Tok(Kind.DOT, ".", 0));
            } else if (Character.isDigit(c) || c == '.') {
                j = i + 1;
                while (j < n && (Character.isDigit(s.charAt(j)) || s.charAt(j) == '.')) {
                    j++;
                }
                out.add(new Tok(Kind.NUM, s.substring(i, j), 0));
            } else if (wordChar(c)) {
                j = i + 1;
                while (j < n && wordChar(s.charAt(j))) {
                    j++;
                }
                out.add(new Tok(Kind.WORD, s.substring(i, j), 0));
            } else {
                j = i + 1;
                if (j < n) {
                    String two = s.substring(i, j + 1);
                    if (two.equals("||") || two.equals("<>") || two.equals("!=") || two.equals("<=")
                            || two.equals(">=") || two.equals("^=")) {
                        j++;
                    }
                }
                out.add(new Tok(Kind.OP, s.substring(i, j), 0));
            }
            i = j;
        }
        return out;
    }

    private static List<Node> tree(List<Tok> toks) {
        List<List<Node>> stack = new ArrayList<>();
        List<Node> cur = new ArrayList<>();
        List<Node> groups = new ArrayList<>();
        for (Tok t : toks) {
            if (t.kind == Kind.OP && t.text.equals("(")) {
                Node g = new Node(Kind.GROUP, "", 0);
                g.children = new ArrayList<>();
                cur.add(g);
                groups.add(g);
                stack.add(cur);
                cur = g.children;
            } else if (t.kind == Kind.OP && t.text.equals(")")) {
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("unbalanced ')'");
                }
                cur = stack.remove(stack.size() - 1);
                groups.remove(groups.size() - 1);
            } else {
                cur.add(new Node(t.kind, t.text, t.param));
            }
        }
        if (!stack.isEmpty()) {
            throw new IllegalArgumentException("unbalanced '('");
        }
        return cur;
    }

    private static String render(List<Node> nodes) {
        StringBuilder sb = new StringBuilder();
        for (Node n : nodes) {
            render(n, sb);
        }
        return sb.toString();
    }

    private static void render(Node n, StringBuilder sb) {
        switch (n.kind) {
            case GROUP:
                sb.append('(').append(n.content != null ? n.content : render(n.children)).append(')');
                break;
            case PARAM:
                sb.append('?').append(n.param);
                break;
            default:
                sb.append(n.text);
        }
    }

    /** Renders nodes without the (+) markers. */
    private static String renderNoPlus(List<Node> nodes) {
        StringBuilder sb = new StringBuilder();
        for (Node n : nodes) {
            if (n.kind == Kind.PLUS) {
                continue;
            }
            if (n.kind == Kind.GROUP && !isSubquery(n)) {
                sb.append('(').append(renderNoPlus(n.children)).append(')');
            } else {
                render(n, sb);
            }
        }
        return sb.toString();
    }

    /** Plain ? again when the numbered parameters are still in their original order. */
    private static String finishParameters(String out) {
        List<Tok> toks = tokenize(out, new int[] {0});
        int expect = 1;
        boolean inOrder = true;
        for (Tok t : toks) {
            if (t.kind == Kind.PARAM) {
                if (t.param != expect++) {
                    inOrder = false;
                    break;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Tok t : toks) {
            sb.append(t.kind == Kind.PARAM ? (inOrder ? "?" : "?" + t.param) : t.text);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ helpers on node lists

    private static List<Node> sig(List<Node> nodes) {
        List<Node> out = new ArrayList<>();
        for (Node n : nodes) {
            if (n.sig()) {
                out.add(n);
            }
        }
        return out;
    }

    private static Node firstSig(List<Node> nodes) {
        for (Node n : nodes) {
            if (n.sig()) {
                return n;
            }
        }
        return null;
    }

    private static boolean isSubquery(Node g) {
        Node f = firstSig(g.children);
        return f != null && (f.is("SELECT") || f.is("WITH"));
    }

    private static int nextSig(List<Node> nodes, int i) {
        for (int j = i + 1; j < nodes.size(); j++) {
            if (nodes.get(j).sig()) {
                return j;
            }
        }
        return -1;
    }

    private static boolean containsPlus(List<Node> nodes) {
        for (Node n : nodes) {
            if (n.kind == Kind.PLUS) {
                return true;
            }
            if (n.kind == Kind.GROUP && !isSubquery(n) && containsPlus(n.children)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the word occurs in nodes, outside subqueries. */
    private static boolean containsWord(List<Node> nodes, String word) {
        for (Node n : nodes) {
            if (n.is(word) || n.kind == Kind.GROUP && !isSubquery(n) && containsWord(n.children, word)) {
                return true;
            }
        }
        return false;
    }

    private static String trim(String s) {
        return s.strip();
    }

    /** Splits at top-level commas. */
    private static List<List<Node>> splitCommas(List<Node> nodes) {
        List<List<Node>> out = new ArrayList<>();
        List<Node> cur = new ArrayList<>();
        for (Node n : nodes) {
            if (n.kind == Kind.COMMA) {
                out.add(cur);
                cur = new ArrayList<>();
            } else {
                cur.add(n);
            }
        }
        out.add(cur);
        return out;
    }

    /**
     * Splits a condition into its top-level AND terms (the AND of BETWEEN or inside CASE is no
     * separator); a condition with a top-level OR stays whole.
     */
    private static List<List<Node>> splitAnd(List<Node> nodes) {
        for (Node n : nodes) {
            if (n.is("OR")) {
                return new ArrayList<>(List.of(new ArrayList<>(nodes)));
            }
        }
        List<List<Node>> out = new ArrayList<>();
        List<Node> cur = new ArrayList<>();
        int between = 0;
        int cases = 0;
        for (Node n : nodes) {
            if (n.is("BETWEEN")) {
                between++;
            } else if (n.is("CASE")) {
                cases++;
            } else if (n.is("END") && cases > 0) {
                cases--;
            }
            if (n.is("AND") && cases == 0) {
                if (between > 0) {
                    between--;
                } else {
                    out.add(cur);
                    cur = new ArrayList<>();
                    continue;
                }
            }
            cur.add(n);
        }
        out.add(cur);
        out.removeIf(l -> firstSig(l) == null);
        return out;
    }

    private static final Set<String> NON_COLUMN_WORDS = new HashSet<>(Arrays.asList(
            "AND", "OR", "NOT", "NULL", "IS", "IN", "LIKE", "BETWEEN", "CASE", "WHEN", "THEN", "ELSE",
            "END", "AS", "PRIOR", "LEVEL", "ROWNUM", "ROWID", "SYSDATE", "SYSTIMESTAMP", "DESC", "ASC",
            "NULLS", "FIRST", "LAST", "DISTINCT", "ESCAPE", "EXISTS", "TRUE", "FALSE", "ALL", "ANY",
            "SOME", "SELECT", "FROM", "WHERE", "ORDER", "BY", "GROUP", "HAVING", "UNION", "MINUS",
            "INTERSECT", "EXCEPT", "START", "WITH", "CONNECT", "SIBLINGS", "ON", "JOIN", "LEFT",
            "RIGHT", "FULL", "OUTER", "INNER", "CROSS", "DUAL"));

    /** Whether sig[i] is an unqualified column name (word, not a keyword, no call, no qualifier). */
    private static boolean isBareColumn(List<Node> s, int i) {
        Node n = s.get(i);
        if (n.kind != Kind.WORD || NON_COLUMN_WORDS.contains(n.text.toUpperCase(Locale.ROOT))
                || Character.isDigit(n.text.charAt(0))) {
            return false;
        }
        if (i > 0 && s.get(i - 1).kind == Kind.DOT) {
            return false;
        }
        if (i + 1 < s.size() && (s.get(i + 1).kind == Kind.DOT || s.get(i + 1).kind == Kind.GROUP)) {
            return false;
        }
        return true;
    }

    /** Whether sig[i] starts a qualified column X.col. */
    private static boolean isQualified(List<Node> s, int i) {
        return i + 2 < s.size() && s.get(i).kind == Kind.WORD && s.get(i + 1).kind == Kind.DOT
                && (s.get(i + 2).kind == Kind.WORD || s.get(i + 2).kind == Kind.QID)
                && !(i > 0 && s.get(i - 1).kind == Kind.DOT)
                && !(i + 3 < s.size() && s.get(i + 3).kind == Kind.DOT);
    }

    private static String up(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    /**
     * Rewrites column references in nodes (not descending into subqueries). The callback gets the
     * qualifier (null when unqualified), the column name and whether PRIOR precedes it; it returns
     * the replacement text, or null to keep the reference as written.
     */
    private interface ColumnRewriter {
        String rewrite(String qualifier, String column, boolean prior);
    }

    private static String rewriteColumns(List<Node> nodes, ColumnRewriter r) {
        StringBuilder sb = new StringBuilder();
        // positions of significant nodes
        List<Integer> pos = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).sig()) {
                pos.add(i);
            }
        }
        List<Node> s = sig(nodes);
        int k = 0; // index into s
        int i = 0;
        while (i < nodes.size()) {
            Node n = nodes.get(i);
            if (!n.sig()) {
                sb.append(n.text);
                i++;
                continue;
            }
            if (n.kind == Kind.GROUP) {
                if (isSubquery(n)) {
                    render(n, sb);
                } else {
                    sb.append('(').append(rewriteColumns(n.children, r)).append(')');
                }
                i++;
                k++;
                continue;
            }
            if (n.is("PRIOR")) {
                int kk = k + 1;
                String repl = null;
                int consumed = 0;
                if (kk < s.size() && isQualified(s, kk)) {
                    repl = r.rewrite(s.get(kk).text, s.get(kk + 2).text, true);
                    consumed = 3;
                } else if (kk < s.size() && isBareColumn(s, kk)) {
                    repl = r.rewrite(null, s.get(kk).text, true);
                    consumed = 1;
                }
                if (repl != null) {
                    sb.append(repl);
                    k = kk + consumed;
                    i = k < pos.size() ? pos.get(k) : nodes.size();
                    // keep whitespace that followed the reference
                    int last = pos.get(kk + consumed - 1);
                    for (int w = last + 1; w < i; w++) {
                        sb.append(nodes.get(w).text);
                    }
                    continue;
                }
            }
            if (isQualified(s, k)) {
                String repl = r.rewrite(s.get(k).text, s.get(k + 2).text, false);
                if (repl != null) {
                    sb.append(repl);
                    int last = pos.get(k + 2);
                    k += 3;
                    i = k < pos.size() ? pos.get(k) : nodes.size();
                    for (int w = last + 1; w < i; w++) {
                        sb.append(nodes.get(w).text);
                    }
                    continue;
                }
                // keep X.col as written
                int last = pos.get(k + 2);
                for (int w = i; w <= last; w++) {
                    render(nodes.get(w), sb);
                }
                k += 3;
                i = last + 1;
                continue;
            }
            if (isBareColumn(s, k)) {
                String repl = r.rewrite(null, n.text, false);
                sb.append(repl != null ? repl : n.text);
                i++;
                k++;
                continue;
            }
            render(n, sb);
            i++;
            k++;
        }
        return sb.toString();
    }

    /** Collects column references (qualifier or null, column) outside subqueries. */
    private static void collectColumns(List<Node> nodes, List<String[]> out) {
        rewriteColumns(nodes, (q, c, prior) -> {
            out.add(new String[] {q, c});
            return null;
        });
    }

    // ------------------------------------------------------------------ query blocks

    private static final class FromItem {
        List<Node> nodes;   // the item as written
        String alias;       // alias, or table name when there is none (upper case), or null
        String aliasText;   // alias as written
        boolean derived;    // ( subquery ) [alias]
        Node group;         // the subquery group of a derived item
        String table;       // table name as written for a table item
    }

    private static final class Block {
        List<Node> head = new ArrayList<>();      // SELECT keyword
        List<Node> select = new ArrayList<>();    // select list (with hints)
        List<Node> from;
        List<Node> where;
        List<Node> start;
        List<Node> connect;
        List<Node> groupBy;
        List<Node> having;
        List<Node> order;
        boolean siblings;
    }

    private static Block parseBlock(List<Node> nodes) {
        Block b = new Block();
        List<Node> cur = b.head;
        int i = 0;
        boolean headDone = false;
        while (i < nodes.size()) {
            Node n = nodes.get(i);
            int j = nextSig(nodes, i);
            Node next = j >= 0 ? nodes.get(j) : null;
            if (!headDone && n.is("SELECT")) {
                b.head.add(n);
                cur = b.select;
                headDone = true;
                i++;
                continue;
            }
            if (n.is("FROM") && b.from == null) {
                cur = b.from = new ArrayList<>();
            } else if (n.is("WHERE") && b.where == null) {
                cur = b.where = new ArrayList<>();
            } else if (n.is("START") && next != null && next.is("WITH")) {
                cur = b.start = new ArrayList<>();
                i = j;
            } else if (n.is("CONNECT") && next != null && next.is("BY")) {
                cur = b.connect = new ArrayList<>();
                i = j;
            } else if (n.is("GROUP") && next != null && next.is("BY")) {
                cur = b.groupBy = new ArrayList<>();
                i = j;
            } else if (n.is("HAVING")) {
                cur = b.having = new ArrayList<>();
            } else if (n.is("ORDER") && next != null && (next.is("BY") || next.is("SIBLINGS"))) {
                cur = b.order = new ArrayList<>();
                if (next.is("SIBLINGS")) {
                    b.siblings = true;
                    j = nextSig(nodes, j);
                }
                i = j;
            } else {
                cur.add(n);
            }
            i++;
        }
        if (b.from == null) {
            throw new IllegalArgumentException("query block without FROM");
        }
        return b;
    }

    private static List<FromItem> parseFrom(List<Node> from) {
        List<FromItem> items = new ArrayList<>();
        for (List<Node> part : splitCommas(from)) {
            List<Node> s = sig(part);
            FromItem it = new FromItem();
            it.nodes = part;
            for (Node n : s) {
                if (n.is("JOIN") || n.is("ON")) {
                    throw new IllegalArgumentException("ANSI join mixed with (+) or CONNECT BY");
                }
            }
            if (s.isEmpty()) {
                throw new IllegalArgumentException("empty FROM item");
            }
            if (s.get(0).kind == Kind.GROUP) {
                it.derived = true;
                it.group = s.get(0);
                if (s.size() == 2 && s.get(1).kind == Kind.WORD) {
                    it.aliasText = s.get(1).text;
                } else if (s.size() != 1) {
                    throw new IllegalArgumentException("cannot read FROM item: " + render(part));
                }
            } else {
                int k = 0;
                StringBuilder name = new StringBuilder(s.get(0).text);
                String last = s.get(0).text;
                while (k + 2 < s.size() && s.get(k + 1).kind == Kind.DOT) {
                    name.append('.').append(s.get(k + 2).text);
                    last = s.get(k + 2).text;
                    k += 2;
                }
                it.table = name.toString();
                if (k + 2 == s.size() && s.get(k + 1).kind == Kind.WORD) {
                    it.aliasText = s.get(k + 1).text;
                } else if (k + 1 == s.size()) {
                    it.aliasText = last;
                } else {
                    throw new IllegalArgumentException("cannot read FROM item: " + render(part));
                }
            }
            it.alias = it.aliasText == null ? null : up(it.aliasText);
            items.add(it);
        }
        return items;
    }

    private static final Set<String> AGGREGATES = new HashSet<>(Arrays.asList(
            "COUNT", "SUM", "MIN", "MAX", "AVG"));

    /** Whether ORDER BY on a column that is not selected is allowed (no DISTINCT, no aggregate). */
    private static boolean canOrderByHiddenColumn(List<Node> select) {
        List<Node> s = sig(select);
        for (int i = 0; i < s.size(); i++) {
            Node n = s.get(i);
            if (n.is("DISTINCT") || n.is("UNIQUE")) {
                return false;
            }
            if (n.kind == Kind.WORD && AGGREGATES.contains(up(n.text)) && i + 1 < s.size()
                    && s.get(i + 1).kind == Kind.GROUP) {
                return false;
            }
        }
        return true;
    }

    /** Output column names of a select list; null when it has a * or a name cannot be read. */
    private static List<String> outputNames(List<Node> select) {
        List<String> names = new ArrayList<>();
        for (List<Node> item : splitCommas(select)) {
            List<Node> s = sig(item);
            if (!s.isEmpty() && s.get(0).is("DISTINCT")) {
                s = s.subList(1, s.size());
            }
            if (s.isEmpty()) {
                return null;
            }
            Node last = s.get(s.size() - 1);
            if (last.isOp("*")) {
                return null;
            }
            if (last.kind != Kind.WORD) {
                return null;
            }
            names.add(last.text);                   // col, X.col, or expr [AS] alias
        }
        return names;
    }

    // ------------------------------------------------------------------ the translation

    private static final class Translation {
        boolean changed;
        int counter;

        /**
         * Translates one level of nodes. unordered: the level is the subquery of IN, EXISTS, ANY,
         * ALL or SOME, where the order of its rows does not matter.
         */
        String translateSeq(List<Node> nodes, boolean unordered) {
            Node prev = null;
            for (Node n : nodes) {
                if (n.kind == Kind.GROUP) {
                    boolean inList = prev != null && (prev.is("IN") || prev.is("EXISTS") || prev.is("ANY")
                            || prev.is("ALL") || prev.is("SOME"));
                    n.content = translateSeq(n.children, inList);
                }
                if (n.sig()) {
                    prev = n;
                }
            }
            StringBuilder sb = new StringBuilder();
            int i = 0;
            boolean setOp = false;
            // is any SELECT block of this level part of a set operation?
            for (Node n : nodes) {
                if (n.is("UNION") || n.is("INTERSECT") || n.is("MINUS") || n.is("EXCEPT")) {
                    setOp = true;
                }
            }
            while (i < nodes.size()) {
                Node n = nodes.get(i);
                if (!n.is("SELECT")) {
                    render(n, sb);
                    i++;
                    continue;
                }
                int j = i + 1;
                while (j < nodes.size()) {
                    Node m = nodes.get(j);
                    if (m.is("UNION") || m.is("INTERSECT") || m.is("MINUS") || m.is("EXCEPT")) {
                        break;
                    }
                    j++;
                }
                List<Node> block = nodes.subList(i, j);
                sb.append(translateBlock(block, setOp, unordered));
                i = j;
            }
            return sb.toString();
        }

        String translateBlock(List<Node> nodes, boolean inSetOp, boolean unordered) {
            boolean hasPlus = containsPlus(nodes);
            boolean hier = false;
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i).is("CONNECT")) {
                    int j = nextSig(nodes, i);
                    if (j >= 0 && nodes.get(j).is("BY")) {
                        hier = true;
                    }
                }
            }
            if (!hasPlus && !hier) {
                return render(nodes);
            }
            changed = true;
            Block b = parseBlock(nodes);
            if (!hier) {
                return outerJoinBlock(b);
            }
            return hierarchicalBlock(b, inSetOp, unordered);
        }

        // ---------------------------------------------------------- (+) joins

        /** FROM clause with LEFT OUTER JOINs, and the conditions that stay in WHERE. */
        private String joinFrom(List<FromItem> items, List<List<Node>> conds, List<List<Node>> rest) {
            Map<String, FromItem> byAlias = new LinkedHashMap<>();
            for (FromItem it : items) {
                if (it.alias == null) {
                    throw new IllegalArgumentException("FROM item without alias next to (+)");
                }
                if (byAlias.put(it.alias, it) != null) {
                    throw new IllegalArgumentException("duplicate FROM alias " + it.alias);
                }
            }
            Map<String, List<List<Node>>> onConds = new LinkedHashMap<>();
            Map<String, Set<String>> deps = new LinkedHashMap<>();
            for (List<Node> c : conds) {
                if (!containsPlus(c)) {
                    rest.add(c);
                    continue;
                }
                if (containsWord(c, "OR")) {
                    throw new IllegalArgumentException("(+) in an OR condition (ORA-01719): " + trim(render(c)));
                }
                Set<String> optional = new LinkedHashSet<>();
                Set<String> refs = new LinkedHashSet<>();
                scanPlus(c, byAlias, optional, refs);
                if (optional.size() != 1) {
                    throw new IllegalArgumentException("(+) condition must mark columns of exactly one table: "
                            + trim(render(c)));
                }
                String o = optional.iterator().next();
                refs.remove(o);
                onConds.computeIfAbsent(o, k -> new ArrayList<>()).add(c);
                deps.computeIfAbsent(o, k -> new LinkedHashSet<>()).addAll(refs);
            }
            for (Map.Entry<String, Set<String>> e : deps.entrySet()) {
                if (e.getValue().isEmpty()) {
                    throw new IllegalArgumentException("outer-joined table " + e.getKey()
                            + " has no join condition with another table");
                }
            }
            // place the items: required ones in their order, each optional one as soon as the
            // tables its ON clause names are placed
            List<String> placed = new ArrayList<>();
            List<String> pending = new ArrayList<>();
            for (FromItem it : items) {
                if (onConds.containsKey(it.alias)) {
                    pending.add(it.alias);
                } else {
                    placed.add(it.alias);
                }
                boolean progress = true;
                while (progress) {
                    progress = false;
                    for (String p : new ArrayList<>(pending)) {
                        if (placed.containsAll(deps.get(p))) {
                            placed.add(p);
                            pending.remove(p);
                            progress = true;
                        }
                    }
                }
            }
            if (!pending.isEmpty()) {
                throw new IllegalArgumentException("cannot order outer joins (cycle?) for " + pending);
            }
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < placed.size(); k++) {
                String a = placed.get(k);
                String itemText = trim(render(byAlias.get(a).nodes));
                if (k == 0) {
                    sb.append(itemText);
                } else if (onConds.containsKey(a)) {
                    sb.append("\n LEFT OUTER JOIN ").append(itemText).append(" ON ");
                    List<List<Node>> on = onConds.get(a);
                    for (int m = 0; m < on.size(); m++) {
                        if (m > 0) {
                            sb.append(" AND ");
                        }
                        sb.append(trim(renderNoPlus(on.get(m))));
                    }
                } else {
                    sb.append("\n CROSS JOIN ").append(itemText);
                }
            }
            return sb.toString();
        }

        /** Finds the tables whose columns carry (+) and the tables named in a condition. */
        private void scanPlus(List<Node> c, Map<String, FromItem> byAlias, Set<String> optional,
                Set<String> refs) {
            List<Node> s = sig(c);
            for (int i = 0; i < s.size(); i++) {
                Node n = s.get(i);
                if (n.kind == Kind.GROUP && !isSubquery(n)) {
                    scanPlus(n.children, byAlias, optional, refs);
                    continue;
                }
                if (isQualified(s, i) && byAlias.containsKey(up(n.text))) {
                    refs.add(up(n.text));
                    i += 2;
                    if (i + 1 < s.size() && s.get(i + 1).kind == Kind.PLUS) {
                        optional.add(up(n.text));
                        i++;
                    }
                    continue;
                }
                if (n.kind == Kind.PLUS) {
                    // (+) after an unqualified column or after a qualifier that is no FROM item
                    throw new IllegalArgumentException("(+) must follow a column qualified by its FROM alias: "
                            + trim(render(c)));
                }
            }
        }

        private static String joinAnd(List<List<Node>> conds) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < conds.size(); i++) {
                if (i > 0) {
                    sb.append("\n AND ");
                }
                sb.append(trim(render(conds.get(i))));
            }
            return sb.toString();
        }

        private String outerJoinBlock(Block b) {
            if (b.start != null || b.connect != null) {
                throw new IllegalStateException();
            }
            List<FromItem> items = parseFrom(b.from);
            List<List<Node>> rest = new ArrayList<>();
            String from = joinFrom(items, b.where == null ? List.of() : splitAnd(b.where), rest);
            StringBuilder sb = new StringBuilder();
            sb.append(render(b.head)).append(render(b.select)).append("FROM ").append(from).append('\n');
            if (!rest.isEmpty()) {
                sb.append(" WHERE ").append(joinAnd(rest)).append('\n');
            }
            appendTail(b, sb);
            return sb.toString();
        }

        private static void appendTail(Block b, StringBuilder sb) {
            if (b.groupBy != null) {
                sb.append(" GROUP BY").append(render(b.groupBy));
            }
            if (b.having != null) {
                sb.append(" HAVING").append(render(b.having));
            }
            if (b.order != null) {
                sb.append(" ORDER BY").append(render(b.order));
            }
        }

        // ---------------------------------------------------------- hierarchical queries

        private String hierarchicalBlock(Block b, boolean inSetOp, boolean unordered) {
            if (b.start == null || b.connect == null) {
                throw new IllegalArgumentException("CONNECT BY without START WITH is not supported");
            }
            if (b.groupBy != null || b.having != null) {
                throw new IllegalArgumentException("GROUP BY / HAVING with CONNECT BY is not supported");
            }
            List<FromItem> items = parseFrom(b.from);
            if (items.size() > 1 || containsPlus(b.from) || (b.where != null && containsPlus(b.where))) {
                return translateSeq(tree(tokenize(flattenJoin(b, items), new int[] {0})), unordered);
            }
            FromItem item = items.get(0);
            int id = ++counter;
            String cte = "HQ" + id + "__";
            String q = item.aliasText != null ? item.aliasText : "HQ" + id + "__T";
            String base = item.derived ? render(List.of(item.group)) + " " + q
                    : item.table.equals(q) ? item.table : item.table + " " + q;

            // the CONNECT BY condition as the recursive join: PRIOR x -> parent row, others -> child
            final Set<String> priorCols = new LinkedHashSet<>();
            final String qUp = up(q);
            String on = rewriteColumns(b.connect, (qual, col, prior) -> {
                if (qual != null && !up(qual).equals(qUp)) {
                    throw new IllegalArgumentException("CONNECT BY names another table: " + qual);
                }
                if (prior) {
                    priorCols.add(col);
                    return "P__." + col;
                }
                return q + "." + col;
            });
            for (Node n : sig(b.connect)) {
                if (n.is("LEVEL") || n.kind == Kind.GROUP && isSubquery(n)) {
                    throw new IllegalArgumentException("unsupported CONNECT BY condition");
                }
            }
            if (priorCols.isEmpty()) {
                throw new IllegalArgumentException("CONNECT BY without PRIOR");
            }

            // sibling order: ORDER SIBLINGS BY, with Oracle's default NULL placement
            String rank;
            if (b.siblings) {
                StringBuilder ob = new StringBuilder();
                for (List<Node> item2 : splitCommas(b.order)) {
                    List<Node> s = sig(item2);
                    boolean desc = false;
                    boolean nulls = false;
                    for (Node n : s) {
                        desc |= n.is("DESC");
                        nulls |= n.is("NULLS");
                    }
                    if (ob.length() > 0) {
                        ob.append(", ");
                    }
                    ob.append(trim(rewriteColumns(item2, (qual, col, prior) ->
                            qual == null ? q + "." + col : null)));
                    if (!nulls) {
                        ob.append(desc ? " NULLS FIRST" : " NULLS LAST");
                    }
                }
                rank = "LPAD(ROW_NUMBER() OVER (ORDER BY " + ob + "), " + RANK_WIDTH + ", '0')";
            } else {
                rank = "LPAD(ROW_NUMBER() OVER (), " + RANK_WIDTH + ", '0')";
            }

            List<String> cols = item.derived ? outputNames(parseBlock(subqueryFirstBlock(item.group)).select) : null;
            if (item.derived && (cols == null || cols.isEmpty())) {
                throw new IllegalArgumentException("CONNECT BY over a derived table whose columns cannot be read");
            }
            StringBuilder sb = new StringBuilder();
            String start = trim(render(b.start));
            String from;
            if (item.derived) {
                // the recursive query carries every column of the derived table
                StringBuilder colList = new StringBuilder();
                StringBuilder qCols = new StringBuilder();
                for (String c : cols) {
                    colList.append(c).append(", ");
                    qCols.append(q).append('.').append(c).append(", ");
                }
                from = "(WITH RECURSIVE " + cte + "(" + colList + "LEVEL, HPATH__) AS ("
                        + "\n SELECT " + qCols + "1, CAST(" + rank + " AS VARCHAR(4000))"
                        + "\n FROM " + base + "\n WHERE " + start
                        + "\n UNION ALL"
                        + "\n SELECT " + qCols + "P__.LEVEL + 1, P__.HPATH__ || " + rank
                        + "\n FROM " + base + " INNER JOIN " + cte + " P__ ON " + trim(on)
                        + "\n WHERE P__.LEVEL < " + MAX_LEVEL
                        + "\n ) SELECT * FROM " + cte + ") " + q;
            } else {
                // the recursive query carries the row id and the PRIOR columns; rows are joined back
                StringBuilder colList = new StringBuilder();
                StringBuilder qCols = new StringBuilder();
                for (String c : priorCols) {
                    colList.append(", ").append(c);
                    qCols.append(", ").append(q).append('.').append(c);
                }
                String rec = "WITH RECURSIVE " + cte + "(RID__, LEVEL, HPATH__" + colList + ") AS ("
                        + "\n SELECT " + q + "._ROWID_, 1, CAST(" + rank + " AS VARCHAR(4000))" + qCols
                        + "\n FROM " + base + "\n WHERE " + start
                        + "\n UNION ALL"
                        + "\n SELECT " + q + "._ROWID_, P__.LEVEL + 1, P__.HPATH__ || " + rank + qCols
                        + "\n FROM " + base + " INNER JOIN " + cte + " P__ ON " + trim(on)
                        + "\n WHERE P__.LEVEL < " + MAX_LEVEL
                        + "\n ) SELECT * FROM " + cte;
                from = "(SELECT T__.*, H__.LEVEL, H__.HPATH__ FROM " + item.table + " T__ INNER JOIN ("
                        + rec + ") H__ ON T__._ROWID_ = H__.RID__) " + q;
            }

            // select list: * and q.* must not show LEVEL and HPATH__
            sb.append(render(b.head));
            List<List<Node>> selItems = splitCommas(b.select);
            for (int k = 0; k < selItems.size(); k++) {
                if (k > 0) {
                    sb.append(',');
                }
                List<Node> it = selItems.get(k);
                List<Node> s = sig(it);
                String text = render(it);
                if (!s.isEmpty() && s.get(s.size() - 1).isOp("*")) {
                    int star = it.lastIndexOf(s.get(s.size() - 1));
                    String except = s.size() == 3 && s.get(1).kind == Kind.DOT
                            ? " EXCEPT (" + s.get(0).text + ".LEVEL, " + s.get(0).text + ".HPATH__)"
                            : s.size() == 1 ? " EXCEPT (LEVEL, HPATH__)" : null;
                    if (except == null) {
                        throw new IllegalArgumentException("cannot read select item " + text);
                    }
                    text = render(it.subList(0, star + 1)) + except + render(it.subList(star + 1, it.size()));
                }
                sb.append(text);
            }
            sb.append("FROM ").append(from).append('\n');
            if (b.where != null) {
                sb.append(" WHERE").append(render(b.where));
            }
            boolean hidden = canOrderByHiddenColumn(b.select);
            if (b.order != null && !b.siblings) {
                sb.append(" ORDER BY ").append(trim(render(b.order)));
                if (hidden && !unordered) {
                    sb.append(", HPATH__");
                }
            } else if (unordered) {
                // IN (...) and the like: the order of the rows does not matter (and H2 may refuse it)
            } else if (b.siblings || (!inSetOp && hidden)) {
                if (!hidden) {
                    throw new IllegalArgumentException("ORDER SIBLINGS BY with DISTINCT or aggregates");
                }
                if (inSetOp) {
                    throw new IllegalArgumentException("ORDER SIBLINGS BY inside a set operation");
                }
                sb.append(" ORDER BY HPATH__");
            }
            sb.append('\n');
            return sb.toString();
        }

        /** The first SELECT block inside a subquery group. */
        private List<Node> subqueryFirstBlock(Node group) {
            List<Node> ch = group.children;
            int i = 0;
            while (i < ch.size() && !ch.get(i).is("SELECT")) {
                i++;
            }
            int j = i + 1;
            while (j < ch.size() && !(ch.get(j).is("UNION") || ch.get(j).is("INTERSECT")
                    || ch.get(j).is("MINUS") || ch.get(j).is("EXCEPT"))) {
                j++;
            }
            return ch.subList(i, j);
        }

        /**
         * A hierarchical query over several FROM items: evaluates the join first (as Oracle does)
         * into one derived table HJn__ whose columns are the referenced columns (X.col as X__col),
         * and rewrites the block over it; the result is again a hierarchical query over one item.
         */
        private String flattenJoin(Block b, List<FromItem> items) {
            Map<String, FromItem> byAlias = new LinkedHashMap<>();
            for (FromItem it : items) {
                if (it.alias == null) {
                    throw new IllegalArgumentException("FROM item without alias in CONNECT BY query");
                }
                byAlias.put(it.alias, it);
            }
            List<List<Node>> joinConds = new ArrayList<>();
            List<List<Node>> post = new ArrayList<>();
            if (b.where != null) {
                for (List<Node> c : splitAnd(b.where)) {
                    Set<String> refs = new HashSet<>();
                    List<String[]> cols = new ArrayList<>();
                    collectColumns(c, cols);
                    for (String[] qc : cols) {
                        if (qc[0] != null && byAlias.containsKey(up(qc[0]))) {
                            refs.add(up(qc[0]));
                        }
                    }
                    if (containsPlus(c) || refs.size() > 1) {
                        joinConds.add(c);
                    } else {
                        post.add(c);
                    }
                }
            }
            // output names of the select list (aliases), so ORDER BY can use them
            Set<String> selectNames = new HashSet<>();
            List<List<Node>> selItems = splitCommas(b.select);
            for (List<Node> it : selItems) {
                List<Node> s = sig(it);
                if (!s.isEmpty() && s.get(s.size() - 1).kind == Kind.WORD) {
                    selectNames.add(up(s.get(s.size() - 1).text));   // alias, or the column's own name
                }
                for (Node n : s) {
                    if (n.isOp("*")) {
                        throw new IllegalArgumentException("* in a CONNECT BY query over a join");
                    }
                }
            }
            // columns to carry
            Map<String, String> carried = new LinkedHashMap<>();   // upper name -> expression
            ColumnRewriter carry = (qual, col, prior) -> {
                if (qual != null) {
                    if (!byAlias.containsKey(up(qual))) {
                        throw new IllegalArgumentException("unknown qualifier " + qual);
                    }
                    String name = qual + "__" + col;
                    carried.putIfAbsent(up(name), qual + "." + col + " AS " + name);
                    return (prior ? "PRIOR " : "") + name;
                }
                carried.putIfAbsent(up(col), col + " AS " + col);
                return null;
            };
            ColumnRewriter carryNotSelectName = (qual, col, prior) -> {
                if (qual == null && selectNames.contains(up(col))) {
                    return null;
                }
                return carry.rewrite(qual, col, prior);
            };
            StringBuilder sel = new StringBuilder();
            for (int k = 0; k < selItems.size(); k++) {
                List<Node> it = selItems.get(k);
                List<Node> s = sig(it);
                if (k > 0) {
                    sel.append(',');
                }
                if (s.size() == 3 && isQualified(s, 0)) {
                    sel.append(' ').append(trim(rewriteColumns(it, carry))).append(" AS ").append(s.get(2).text)
                            .append(' ');
                } else {
                    // expression [AS] alias: keep the alias untouched
                    boolean hasAlias = s.size() >= 2 && s.get(s.size() - 1).kind == Kind.WORD
                            && s.get(s.size() - 2).kind != Kind.DOT && !isOperatorLike(s.get(s.size() - 2));
                    if (hasAlias) {
                        int aliasPos = it.lastIndexOf(s.get(s.size() - 1));
                        sel.append(rewriteColumns(it.subList(0, aliasPos), carry))
                                .append(render(it.subList(aliasPos, it.size())));
                    } else {
                        sel.append(rewriteColumns(it, carry));
                    }
                }
            }
            List<List<Node>> rest = new ArrayList<>();
            String join = joinFrom(items, joinConds, rest);
            String postText = post.isEmpty() ? null : rewriteConds(post, carry);
            String start = rewriteColumns(b.start, carry);
            String connect = rewriteColumns(b.connect, carry);
            String order = b.order == null ? null : rewriteColumns(b.order, carryNotSelectName);
            int id = ++counter;
            StringBuilder sb = new StringBuilder();
            sb.append(render(b.head)).append(sel).append("FROM (SELECT ").append(String.join(", ", carried.values()))
                    .append("\n FROM ").append(join);
            if (!rest.isEmpty()) {
                sb.append("\n WHERE ").append(joinAnd(rest));
            }
            sb.append("\n ) HJ").append(id).append("__\n");
            if (postText != null) {
                sb.append(" WHERE ").append(postText).append('\n');
            }
            sb.append(" START WITH ").append(trim(start)).append("\n CONNECT BY ").append(trim(connect))
                    .append('\n');
            if (order != null) {
                sb.append(b.siblings ? " ORDER SIBLINGS BY " : " ORDER BY ").append(trim(order)).append('\n');
            }
            return sb.toString();
        }

        private static boolean isOperatorLike(Node n) {
            return n.kind == Kind.OP || n.kind == Kind.COMMA || n.is("AND") || n.is("OR") || n.is("NOT") || n.is("IS") || n.is("IN")
                    || n.is("LIKE") || n.is("THEN") || n.is("ELSE") || n.is("WHEN") || n.is("CASE")
                    || n.is("SELECT") || n.is("DISTINCT");
        }

        private static String rewriteConds(List<List<Node>> conds, ColumnRewriter r) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < conds.size(); i++) {
                if (i > 0) {
                    sb.append("\n AND ");
                }
                sb.append(trim(rewriteColumns(conds.get(i), r)));
            }
            return sb.toString();
        }
    }
}
